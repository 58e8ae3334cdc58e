package com.torteren.master.cleaner.booster.base

import android.app.Application
import ads.preload.intentScheduleTask
import ads.preload.tipScheduleTask
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import android.content.Intent
import android.content.IntentFilter
import com.torteren.master.cleaner.booster.help.PowerReceiver
import com.google.android.gms.ads.nativead.NativeAd
import com.torteren.master.cleaner.booster.b.ActiveAdwinEnter
import com.torteren.master.cleaner.booster.b.ActiveAdwinUrl
import com.torteren.master.cleaner.booster.b.ActiveBanner
import com.torteren.master.cleaner.booster.b.MasterAdBean
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * The application: holds the app-wide state that screens, listeners and the ad layer share.
 */
class PhoneApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first, so the code that runs below can already read instance.
        instance = this
        // Charge history is recorded from these system broadcasts.
        registerReceiver(PowerReceiver(), IntentFilter(Intent.ACTION_POWER_CONNECTED).apply {
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current
            // battery state as soon as it is registered.
            addAction(Intent.ACTION_POWER_DISCONNECTED); addAction(Intent.ACTION_BATTERY_CHANGED) })
        // The boost popup's schedules: each checks every minute whether a popup is due.
        MainScope().launch { intentScheduleTask() }
        MainScope().launch { tipScheduleTask() }
    }

    companion object {
        /**
         * Null until onCreate runs. Callers either check it or assert it.
         */
        @JvmField var instance: PhoneApp? = null

        /** The ad list, read by position (see SplashActivity). */
        @JvmField var masterAdList: ArrayList<MasterAdBean> = ArrayList()

        /** Loaded interstitials by ad name. */
        @JvmField var adCacheMap: HashMap<String?, InterstitialAd?> = HashMap()

        /** Loaded native ads by ad name. */
        @JvmField var nativeAdMap: HashMap<String?, NativeAd?> = HashMap()

        /** The loaded open ad. */
        @JvmField var appOpenAd: AppOpenAd? = null

        /**
         * While true no open ad or interstitial is shown: set while a full-screen ad or an outside screen (settings,
         * uninstall) is showing.
         */
        @JvmField var suppressFullScreenAds: Boolean = false

        @JvmField var toolsToRecommend: ArrayList<String> = ArrayList()
        @JvmField var hasScannedOnce: Boolean = false
        @JvmField var homeScore: Int = 0
        @JvmField var popupValue: Int = 0
        @JvmField var popupSavingPercent: Int = 0

        @JvmField var splashLaunched: Boolean = false
        @JvmField var splashFlag: Boolean = false
        @JvmField var isSplashBlocked: Boolean = false
        @JvmField var fromAdReferrer: Boolean = false
        @JvmField var callbackUrl: String = ""
        @JvmField var activeAdEnabled: Boolean = false
        @JvmField var showSetBanner: Boolean = false
        @JvmField var loadingProcessOn: Boolean = false
        @JvmField var showHomeBox: Boolean = false
        @JvmField var homeBoxImageUrl: String = ""

        @JvmField var bannerTop: ActiveBanner = ActiveBanner()
        @JvmField var bannerBottom: ActiveBanner = ActiveBanner()
        @JvmField var adwinEnter: ActiveAdwinEnter = ActiveAdwinEnter()
        @JvmField var activeAdwinUrls: ArrayList<ActiveAdwinUrl>? = ArrayList()

        /** The adwin page's address, sent as H5_Url and loaded by WebLoadJob. */
        @JvmField var adwinH5Url: String = ""
        /** The toolkit page's address. */
        @JvmField var h5Url: String = ""

        /** Highlighted home card, group 1 (junk, boost, saver, cooler): its name and whether it may be re-picked. */
        @JvmField var homeFeatureName: String = ""
        @JvmField var homeFeatureClicked: Boolean = true

        /** Group 2 (file, app, notification). */
        @JvmField var appCleanName: String = ""
        @JvmField var appCleanClicked: Boolean = true

        /** Group 3 (battery info, charge history, power saving). */
        @JvmField var homeThreeToolName: String = ""
        @JvmField var homeThreeToolClicked: Boolean = true
    }
}
