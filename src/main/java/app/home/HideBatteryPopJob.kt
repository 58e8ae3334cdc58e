/*
 * Hides the battery pop-up label on the home screen one second after the call by setting it to
 * GONE and clearing its animation. The wrapper class runs the same step as a coroutine block given
 * a scope.
 */
package app.home

import android.view.View
import android.widget.TextView
import com.torteren.master.cleaner.booster.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

suspend fun CoroutineScope.hideBatteryPop(fragment: HomeFragment) {
    delay(1000)
    // requireView throws if the fragment's view was destroyed during the one-second delay, so the
    // label is then left untouched.
    fragment.requireView().findViewById<TextView>(R.id.tv_pop_battery).visibility = View.GONE
    fragment.requireView().findViewById<TextView>(R.id.tv_pop_battery).clearAnimation()
}

/** [hideBatteryPop] as a coroutine block that Java code can launch. */
class HideBatteryPopJob(private val fragment: HomeFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.hideBatteryPop(fragment)
}
