package app.home

import android.view.View
import android.widget.TextView
import com.torteren.master.cleaner.booster.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The bubble stays one second before it is hidden and its animation cleared.
 */
suspend fun HomeFragment.hideCoolerPop() {
    delay(1000)
    (findCachedView(R.id.tv_pop_cooler) as TextView).visibility = View.GONE
    (findCachedView(R.id.tv_pop_cooler) as TextView).clearAnimation()
}

/** [hideCoolerPop] as a coroutine block that Java code can launch. */
class HideCoolerPopJob(private val fragment: HomeFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is not kept. Each launch just runs hideCoolerPop on the fragment.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.hideCoolerPop()
}
