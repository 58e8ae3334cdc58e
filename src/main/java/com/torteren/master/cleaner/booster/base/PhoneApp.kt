package com.torteren.master.cleaner.booster.base

import android.app.Application
import ads.preload.intentScheduleTask
import ads.preload.tipScheduleTask
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import android.content.Intent
import android.content.IntentFilter
import com.torteren.master.cleaner.booster.help.PowerReceiver
import a6.NativeAd
import com.torteren.master.cleaner.booster.b.ActiveAdwinEnter
import com.torteren.master.cleaner.booster.b.ActiveAdwinUrl
import com.torteren.master.cleaner.booster.b.ActiveBanner
import com.torteren.master.cleaner.booster.b.MasterAdBean
import q5.AppOpenAd
import w5.InterstitialAd

/**
 * The application: holds the app-wide state that screens, listeners and the ad layer share. Each value has one
 * storage; the other names callers use for it are aliases of that storage.
 */
class PhoneApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Charge history is recorded from these system broadcasts.
        registerReceiver(PowerReceiver(), IntentFilter(Intent.ACTION_POWER_CONNECTED).apply {
            addAction(Intent.ACTION_POWER_DISCONNECTED); addAction(Intent.ACTION_BATTERY_CHANGED) })
        // The boost popup's schedules: each checks every minute whether a popup is due.
        MainScope().launch { intentScheduleTask() }
        MainScope().launch { tipScheduleTask() }
    }

    companion object {
        @JvmField var instance: PhoneApp? = null
        var mApp: PhoneApp?
            get() = instance
            set(value) { instance = value }

        /** The ad list, read by position (see SplashActivity). */
        @JvmField var masterAdList: ArrayList<MasterAdBean> = ArrayList()
        var adList: ArrayList<MasterAdBean>
            get() = masterAdList
            set(value) { masterAdList = value }
        fun getMasterAdList(): ArrayList<MasterAdBean> = masterAdList

        /** Loaded interstitials by ad name. */
        @JvmField var adCacheMap: HashMap<String?, InterstitialAd?> = HashMap()
        fun getAdMap(): HashMap<String?, InterstitialAd?> = adCacheMap

        /** Loaded native ads by ad name. */
        @JvmField var serviceMap: HashMap<String?, NativeAd?> = HashMap()
        fun getNativeAdMap(): HashMap<String?, NativeAd?> = serviceMap

        /** The loaded open ad. */
        var appConfig: AppOpenAd? = null

        /** True while a full-screen ad or an outside screen (settings, uninstall) is showing. */
        @JvmField var isInForeground: Boolean = false
        fun isInForeground(): Boolean = isInForeground
        fun setInForeground(value: Boolean) { isInForeground = value }

        @JvmField var packageNames: ArrayList<String> = ArrayList()
        @JvmField var hasScannedOnce: Boolean = false
        @JvmField var counterY: Int = 0
        @JvmField var pendingTaskCount: Int = 0
        @JvmField var failCount: Int = 0

        @JvmField var splashLaunched: Boolean = false
        @JvmField var splashFlag: Boolean = false
        @JvmField var isSplashBlocked: Boolean = false
        @JvmField var fromAdReferrer: Boolean = false
        @JvmField var callbackUrl: String = ""
        @JvmField var activeAdEnabled: Boolean = false
        @JvmField var showSetBanner: Boolean = false
        @JvmField var flagX: Boolean = false
        @JvmField var flagY: Boolean = false
        @JvmField var stringW: String = ""

        @JvmField var bannerTop: ActiveBanner = ActiveBanner()
        @JvmField var bannerBottom: ActiveBanner = ActiveBanner()
        @JvmField var adwinEnter: ActiveAdwinEnter = ActiveAdwinEnter()
        var showConfig: ActiveAdwinEnter
            get() = adwinEnter
            set(value) { adwinEnter = value }
        @JvmField var activeAdwinUrls: ArrayList<ActiveAdwinUrl>? = ArrayList()

        /** The adwin page's address, sent as H5_Url and loaded by WebLoadJob. */
        @JvmField var adwinH5Url: String = ""
        var adwinUrl: String
            get() = adwinH5Url
            set(value) { adwinH5Url = value }
        /** The toolkit page's address. */
        @JvmField var h5Url: String = ""
        var pageUrl: String
            get() = h5Url
            set(value) { h5Url = value }

        /** Highlighted home card, group 1 (junk, boost, saver, cooler): its name and whether it may be re-picked. */
        @JvmField var homeFeatureName: String = ""
        @JvmField var homeFeatureClicked: Boolean = true
        var stringL: String
            get() = homeFeatureName
            set(value) { homeFeatureName = value }
        var flagK: Boolean
            get() = homeFeatureClicked
            set(value) { homeFeatureClicked = value }

        /** Group 2 (file, app, notification). */
        @JvmField var appCleanName: String = ""
        @JvmField var appCleanClicked: Boolean = true
        var stringN: String
            get() = appCleanName
            set(value) { appCleanName = value }
        var flagM: Boolean
            get() = appCleanClicked
            set(value) { appCleanClicked = value }

        /** Group 3 (battery info, charge history, power saving). */
        @JvmField var homeThreeToolName: String = ""
        @JvmField var homeThreeToolClicked: Boolean = true
        var stringP: String
            get() = homeThreeToolName
            set(value) { homeThreeToolName = value }
        var flagO: Boolean
            get() = homeThreeToolClicked
            set(value) { homeThreeToolClicked = value }
    }
}
