// Stand-in: the dispatcher base (kotlinx.coroutines' CoroutineDispatcher, real) and a shell of its internal DispatchedTask, under the names EventLoop.kt uses.
package app.eventloop

typealias SchedulerBase = kotlinx.coroutines.CoroutineDispatcher

abstract class QueuedTask<T> : Runnable
