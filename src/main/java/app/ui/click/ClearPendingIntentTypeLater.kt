/*
 * Waits half a second, then clears AppUtils.pendingIntentType so no pending request remains.
 */
package app.ui.click

import ads.preload.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.clearPendingIntentTypeLater() {
    delay(500)
    AppUtils.pendingIntentType.value = null
}
