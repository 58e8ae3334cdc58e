package com.torteren.master.cleaner.booster.activity

import androidx.lifecycle.lifecycleScope
import android.widget.TextView
import app.ui.click.NotificationBackClickListener
import app.ui.click.NotificationClickListener
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.torteren.master.cleaner.booster.R
import com.torteren.master.cleaner.booster.base.PhoneApp
import ads.preload.AdPreloader
import ads.preload.AppUtils.bindNativeAd
import ads.preload.AppUtils.isAdAllowed
import ads.preload.AppUtils.logEventWithValue
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import base.BaseActivity

class NotificationManagerActivity : BaseActivity(R.layout.activity_notify_manager) {

    private var resumed = false

    private var lastAdName = ""

    private var adListener: Any? = null

    // The activity has no base context while it is constructed, so the application is passed.
    @JvmField val analytics = FirebaseAnalytics.getInstance(PhoneApp.instance!!)

    override fun initView() {

        logEventWithValue(analytics, "toolkit_notification", "show")

        PhoneApp.packageNames.remove("Notification Manager")

        val adView = findViewById<NativeAdView>(R.id.na_notify_native)
        bindNativeAd(this@NotificationManagerActivity, "", null, adView)

        findViewById<TextView>(R.id.tv_notify_manager_close).setOnClickListener(NotificationBackClickListener(this))

        findViewById<TextView>(R.id.tv_notify_manager_btn).setOnClickListener(NotificationClickListener(this, 0))

        // Entry 18 is this screen's native slot and entry 12 is the fallback, assuming
        // masterAdList holds at least 20 entries.
        AdPreloader.adLoadListener = listen@{ isSuccess, id, nativeAd, isFullLoadFail, mType ->
            if (!isAdAllowed(PhoneApp.masterAdList[18]) && isSuccess && isFullLoadFail.not() && resumed && mType == PhoneApp.masterAdList[18].adName) {
                lastAdName = mType
                bindNativeAd(this@NotificationManagerActivity, mType, nativeAd!!, findViewById(R.id.na_notify_native))
                return@listen
            }

            // A failed load with an id is retried by nothing here; a cached fallback ad from entry
            // 12 is shown instead when one exists.
            if (id.isNotEmpty() && isSuccess.not() && isFullLoadFail.not() && mType == PhoneApp.masterAdList[18].adName) {
                if (!isAdAllowed(PhoneApp.masterAdList[18]) && PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName] != null) {
                    bindNativeAd(this@NotificationManagerActivity, PhoneApp.masterAdList[12].adName!!, PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName], findViewById(R.id.na_notify_native))
                    return@listen
                }
                return@listen
            }

            // After a full load failure the view is bound with no ad and a new load is asked for,
            // also when paused if the failing slot is the one last shown.
            if (isFullLoadFail && (resumed || (lastAdName.isNotEmpty() && lastAdName == mType))) {
                bindNativeAd(this@NotificationManagerActivity, mType, null, findViewById(R.id.na_notify_native))
                AdPreloader.getInstance().loadNativeAd(this@NotificationManagerActivity, PhoneApp.masterAdList[18].adId1, PhoneApp.masterAdList[18], 1)
            }
        }
        adListener = AdPreloader.adLoadListener
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onDestroy() {
        super.onDestroy()
        if (AdPreloader.adLoadListener === adListener) AdPreloader.adLoadListener = null
    }

    override fun onResume() {
        super.onResume()
        resumed = true

        AdPreloader.getInstance().loadNativeAd(this@NotificationManagerActivity, PhoneApp.masterAdList[18].adId1, PhoneApp.masterAdList[18], 1)
        AdPreloader.getInstance().loadNativeAd(this@NotificationManagerActivity, PhoneApp.masterAdList[19].adId1, PhoneApp.masterAdList[19], 1)

        lifecycleScope.launch {
            delay(500)
            // The delay lets loads started above report first; a cached ad for entry 18 is shown
            // only if still resumed.
            if (!isAdAllowed(PhoneApp.masterAdList[18]) && PhoneApp.nativeAdMap[PhoneApp.masterAdList[18].adName] != null) {
                // A cached ad is reused only if it was loaded within the last hour.
                if (System.currentTimeMillis() - (AdPreloader.lastLoadTimes[PhoneApp.masterAdList[18].adName] ?: 0L) < 3600000L) {
                    if (resumed) {
                        lastAdName = PhoneApp.masterAdList[18].adName!!
                        bindNativeAd(this@NotificationManagerActivity, PhoneApp.masterAdList[18].adName!!, PhoneApp.nativeAdMap[PhoneApp.masterAdList[18].adName], findViewById(R.id.na_notify_native))
                    }
                    return@launch
                }
            }

            // A stale or missing cache entry is cleared before reloading so an old ad is not bound
            // later.
            PhoneApp.nativeAdMap[PhoneApp.masterAdList[18].adName] = null
            AdPreloader.getInstance().loadNativeAd(this@NotificationManagerActivity, PhoneApp.masterAdList[18].adId1, PhoneApp.masterAdList[18], 1)

            // A false flag means no load of entry 18 is in progress, so the entry 12 ad fills the
            // view meanwhile.
            if (resumed && !isAdAllowed(PhoneApp.masterAdList[18]) && AdPreloader.loadingFlags[PhoneApp.masterAdList[18].adName] == false) {
                if (PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName] != null) {
                    bindNativeAd(this@NotificationManagerActivity, PhoneApp.masterAdList[12].adName!!, PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName], findViewById(R.id.na_notify_native))
                }
            }
        }

    }
}
