package com.torteren.master.cleaner.booster.activity

import a6.NativeAd
import ads.overlay.PowerPrefs
import ads.preload.AdPreloader
import ads.preload.AppUtils
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.torteren.master.cleaner.booster.R
import com.torteren.master.cleaner.booster.base.PhoneApp
import app.ui.click.NavigationClickListener
import base.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.security.SecureRandom

class ChargeHistoryActivity : BaseActivity(R.layout.activity_charge_history) {
    var resumed: Boolean = false
    var fallbackAdShown: Boolean = false
    var lastAdName: String = ""
    private var adListener: Any? = null

    @JvmField var analytics: FirebaseAnalytics? = null
    val viewCache = mutableMapOf<Int, View>()

    override fun onResume() {
        super.onResume()
        resumed = true
        AdPreloader.getInstance().loadInterstitialAd(
            this,
            PhoneApp.masterAdList[16].adId1,
            PhoneApp.masterAdList[16],
            1

        )
        lifecycleScope.launch {
            delay(500L)
            // Reuse the cached native ad if it was loaded within the last hour
            if (!AppUtils.isAdAllowed(PhoneApp.masterAdList[13]) && PhoneApp.nativeAdMap[PhoneApp.masterAdList[13].adName] != null) {
                val currentTime = System.currentTimeMillis()
                // A missing load time counts as 0, which makes the age exceed one hour and forces
                // a fresh load.
                if ((currentTime - (AdPreloader.lastLoadTimes
                        .get(PhoneApp.masterAdList[13].adName) ?: 0L)) < 3600000L) {
                    if (resumed) {
                        lastAdName = PhoneApp.masterAdList[13].adName!!
                        AppUtils.bindNativeAd(
                            this@ChargeHistoryActivity,
                            PhoneApp.masterAdList[13].adName!!,
                            PhoneApp.nativeAdMap[PhoneApp.masterAdList[13].adName],
                            findViewCached(R.id.nv_charge_his) as NativeAdView
                        )
                    }
                    return@launch
                }
            }
            // The stale cache entry is cleared before requesting a new native ad so later checks
            // do not bind it.
            PhoneApp.nativeAdMap[PhoneApp.masterAdList[13].adName] = null
            AdPreloader.getInstance().loadNativeAd(
                this@ChargeHistoryActivity,
                PhoneApp.masterAdList[13].adId1,
                         PhoneApp.masterAdList[13],
                         1
            )
            // While the new load has finished without success, the ad cached under the other entry
            // fills the slot.
            if (resumed && !AppUtils.isAdAllowed(PhoneApp.masterAdList[13]) && AdPreloader.loadingFlags.get(PhoneApp.masterAdList[13].adName) == false && PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName] != null) {
                fallbackAdShown = true
                AppUtils.bindNativeAd(
                    this@ChargeHistoryActivity,
                    PhoneApp.masterAdList[12].adName!!,
                    PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName],
                    findViewCached(R.id.nv_charge_his) as NativeAdView
                )
            }
        }
    }

    override fun showHistory() {
        PhoneApp.packageNames.remove("Power Saving")
        AppUtils.logEventWithValue(
            analytics!!,
            "toolkit_history",
            "show"
        )
        AdPreloader.getInstance().loadNativeAd(
            this, PhoneApp.masterAdList[13].adId1, PhoneApp.masterAdList[13],
            1

        )
        // Binding with an empty name and null ad clears the slot before any loaded ad arrives.
        AppUtils.bindNativeAd(
            this,
            "",
            null,
            findViewCached(R.id.nv_charge_his) as NativeAdView
        )
        // Normal count is total charges minus AC charges taken from the same stored values.
        findViewCached(R.id.ic_charge_his_one)!!.setChargeItem(
            "Normal",
            (PowerPrefs.getIntPref("POWER_TIMES")!! - PowerPrefs.getIntPref("POWER_CHARGE_AC")!!).toString()
        )
        findViewCached(R.id.ic_charge_his_two)!!.setChargeItem(
            "Fast charge",
            PowerPrefs.getIntPref("POWER_CHARGE_AC").toString()
        )
        // The random draw needs a positive bound, so a zero count skips it and shows "0". For a
        // positive count n the shown value lies between 1 and n.
        findViewCached(R.id.ic_charge_his_three)!!.setChargeItem(
            "Overcharge",
            if (PowerPrefs.getIntPref("POWER_TIMES")!! > 0) (PowerPrefs.getIntPref("POWER_TIMES")!! - SecureRandom().nextInt(
                PowerPrefs.getIntPref("POWER_TIMES")!!
            )).toString() else "0"
        )
        findViewCached(R.id.ic_charge_his_four)!!.setChargeItem(
            "last charge status",
            if (PowerPrefs.getIntPref("POWER_CHARGE_TYPE") == 1) "Normal" else "Fast charge"
        )
        val end =
            if (PowerPrefs.getLongPref("POWER_START_TIME")!! > PowerPrefs.getLongPref("POWER_END_TIME")!!
            ) System.currentTimeMillis() else PowerPrefs.getLongPref("POWER_END_TIME")!!
        val start: Long = PowerPrefs.getLongPref("POWER_START_TIME")!!
        // Whole minutes between start and end; if charging is still in progress (start later than
        // the last end), the current time is used as the end.
        val timeDiff = (end - start) / 60000
        // Only durations over 60 minutes are split into hours; exactly 60 minutes shows as "60
        // mins". Example: 135 minutes gives hours 2, minutes 15.
        val hours = if (timeDiff > 60) {
            timeDiff / 60
        } else 0
        val minutes = if (timeDiff > 60) {
            timeDiff % 60
        } else timeDiff
        findViewCached(R.id.ic_charge_his_five)!!.setChargeItem(
            "Charge duration",
            "${if (hours > 0) "$hours h" else ""} $minutes mins"
        )
        findViewCached(R.id.ic_charge_his_six)!!.setChargeItem(
            "Charger type",
            run { if (PowerPrefs.getIntPref("POWER_CHARGE_TYPE") == 1) "Normal" else "Fast charge" })
        findViewCached(R.id.ic_charge_his_seven)!!.setChargeItem(
            "Charge quantity",
            "${PowerPrefs.getIntPref("POWER_LEVEL")!!}% ~ ${
                registerReceiver(
                    null,
                    IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                )!!.getIntExtra("level", 0)
            }%"
        )


        (findViewCached(R.id.tv_charge_history_close) as TextView).setOnClickListener(
            NavigationClickListener(
                this,
                0
            )
        )
        // Handles native ad load results while this screen is shown
        AdPreloader.adLoadListener = object : ((Boolean, String, NativeAd?, Boolean, String) -> Unit) {
            override fun invoke(
                isLoadSuccess: Boolean,
                id: String,
                nativeAd: NativeAd?,
                networkError: Boolean,
                mType: String
            ) {
                // A successful load binds only for the expected ad name and only while the screen
                // is resumed; the name is recorded for network-error handling.
                if (!AppUtils.isAdAllowed(PhoneApp.masterAdList[13]) && isLoadSuccess && !networkError && resumed && mType == PhoneApp.masterAdList[13].adName) {
                    lastAdName = mType
                    AppUtils.bindNativeAd(
                        this@ChargeHistoryActivity,
                        mType,
                        nativeAd!!,
                        findViewCached(R.id.nv_charge_his) as NativeAdView
                    )
                } else if (id.isNotEmpty() && !isLoadSuccess && !networkError && resumed && mType == PhoneApp.masterAdList[13].adName && !AppUtils.isAdAllowed(
                        PhoneApp.masterAdList[13]
                    ) && PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName] != null) {
                    fallbackAdShown = true
                    AppUtils.bindNativeAd(
                        this@ChargeHistoryActivity,
                        PhoneApp.masterAdList[12].adName!!,
                        PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName],
                        findViewCached(R.id.nv_charge_his) as NativeAdView
                    )
                } else if (networkError) {
                    // On a network error, the slot is cleared and reloaded only if it shows the
                    // fallback or the ad of the failing type.
                    if (fallbackAdShown || (lastAdName.isNotEmpty() && lastAdName == mType)) {
                        AppUtils.bindNativeAd(
                            this@ChargeHistoryActivity,
                            mType,
                            null,
                            findViewCached(R.id.nv_charge_his) as NativeAdView
                        )
                        AdPreloader.getInstance().loadNativeAd(
                            this@ChargeHistoryActivity,
                            PhoneApp.masterAdList[13].adId1,
                            PhoneApp.masterAdList[13],
                            1

                        )

                    }
                }
            }
        }
        adListener = AdPreloader.adLoadListener
    }

    /**
     * Views are looked up once and memoised by id; a null result is not cached, so a later call
     * looks again.
     */
    fun findViewCached(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = delegate.findViewById<View>(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }

    /**
     * Back navigation runs the same handler as the close button.
     */
    override fun onBackPressed() {
        (findViewCached(R.id.tv_charge_history_close) as TextView).callOnClick()
    }

    /**
     * Clearing the flag stops pending coroutine and listener callbacks from binding ads while
     * paused.
     */
    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onDestroy() {
        super.onDestroy()
        if (AdPreloader.adLoadListener === adListener) AdPreloader.adLoadListener = null
    }

    fun View.setChargeItem(chargeName: String, chargeTime: String) {
        findViewById<TextView>(R.id.tv_charge_name).text = chargeName
        findViewById<TextView>(R.id.tv_charge_detail).text = chargeTime
    }

    /**
     * Runs during construction, before the lifecycle callbacks that read the analytics instance.
     * The activity has no base context yet, so the application is passed.
     */
    init {
        analytics = FirebaseAnalytics.getInstance(PhoneApp.instance!!)
    }
}
