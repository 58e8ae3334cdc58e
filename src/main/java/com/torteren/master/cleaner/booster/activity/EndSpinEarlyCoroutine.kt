package com.torteren.master.cleaner.booster.activity

import ads.preload.AppUtils.isAdCapped
import com.torteren.master.cleaner.booster.base.PhoneApp
import kotlinx.coroutines.delay

/**
 * After two seconds the spin is cancelled, which triggers the success screen, unless no ad is
 * cached for this slot and isAdCapped returns false; in that case the spin runs to its full
 * length.
 */
suspend fun PhoneCleanActivity.EndSpinEarlyCoroutine() {
    // The ad list is read after the delay and must hold at least four entries by then.
    delay(2000)
    if(PhoneApp.adCacheMap[PhoneApp.masterAdList[3].adName]==null&&!isAdCapped(PhoneApp.masterAdList[3])){
        return
    }
    // If animator is null, nothing is cancelled and the spin runs on.
    animator?.cancel()
}
