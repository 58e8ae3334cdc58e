/*
 * Waits half a second, hands the selected apps to the recommend callback if set, then finishes the
 * activity.
 */
package com.torteren.master.cleaner.booster.activity

import kotlinx.coroutines.delay

class PhoneScanFinishJob(private val activity: PhoneScanActivity) {

    suspend fun run() {
        delay(500L)
        PhoneDetailActivity.recommendCallback?.invoke(activity.selectedApps)
        activity.finish()
    }
}
