@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.eventloop

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.internal.ArrayQueue

public abstract class EventLoop : CoroutineDispatcher() {
    public var useCount: Long = 0
    public var shutdownRequested = false
    public var queue: ArrayQueue<DispatchedTask<*>>? = null

    public fun useCountDelta(unconfined: Boolean) =
        if (unconfined) (1L shl 32) else 1L

    public fun incrementUseCount(unconfined: Boolean) {
        useCount += useCountDelta(unconfined)
        if (!unconfined) shutdownRequested = true
    }

    public fun decrementUseCount(unconfined: Boolean) {
        useCount -= useCountDelta(unconfined)
        if (useCount > 0) return
        if (shutdownRequested) shutdown()
    }

    public val isUnconfinedLoopActive: Boolean
        get() = useCount >= useCountDelta(unconfined = true)

    // Runs one queued task; returns false when there was nothing to run
    public fun processUnconfinedEvent(): Boolean {
        val queue = queue ?: return false
        val task = queue.removeFirstOrNull() ?: return false
        task.run()
        return true
    }

    public open fun shutdown() {}

    public fun enqueue(task: DispatchedTask<*>) {
        @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
        val queue = this.queue ?: ArrayQueue<DispatchedTask<*>>().also { queue = it }
        queue.addLast(task)
    }
}
