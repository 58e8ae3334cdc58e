package app.ui.click

import com.torteren.master.cleaner.booster.activity.InstallScanActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The install scan's ticker: one tick a second for each of the spin's repeats. It does not navigate; the spin's end
 * listener does.
 */
@Suppress("UNUSED_PARAMETER")
fun installScanTicker(count: Int, activity: InstallScanActivity, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    repeat(count) { delay(1000) }
}
