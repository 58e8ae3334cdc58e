/*
 * Shows a battery details screen and manages one native ad slot on it. initView reads the sticky
 * battery-changed broadcast once and fills a progress bar, an estimated remaining time and six
 * info rows, then installs the global ad-load listener. onResume waits briefly, preloads ads and
 * binds a cached ad for the screen. The listener and the resume coroutine both read and write
 * isResumed, currentAdName and adShownFallback. Those fields decide whether a callback may bind an
 * ad and whether a click should clear and reload the slot.
 */
package com.torteren.master.cleaner.booster.activity

import ads.preload.AdPreloader
import ads.preload.AppUtils
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import app.ui.click.ToolkitActionListener
import app.ui.click.ToolkitBackClickListener
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.torteren.master.cleaner.booster.R
import com.torteren.master.cleaner.booster.base.PhoneApp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * Values are read only in initView, so the screen shows a snapshot from when it was created and
 * does not refresh while it stays open.
 */
class BatteryInfoActivity : BaseActivity(R.layout.activity_battery_info) {
    //电池量
    var batteryScale: Int = 0
    /**
     * Raw EXTRA_LEVEL on the EXTRA_SCALE range; both stay -2 if the broadcast lacks the extra.
     */
    var batteryLevel: Int = 0


    /**
     * Gates every ad bind; true only between onResume and onPause, so callbacks arriving in the
     * background are ignored.
     */
    private var isResumed = false
    /**
     * Set once the slot-12 cached ad is shown here; from then on any click callback clears the
     * view and reloads slot 13.
     */
    var adShownFallback = false
    /**
     * Empty until a slot-13 ad is bound, so clicks are not matched to this screen before then.
     */
    var currentAdName = ""

    /**
     * Created at construction, so PhoneApp.instance must already be non-null or the !! throws.
     */
    @JvmField var analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(PhoneApp.instance!!)
    override fun initView() {
        AppUtils.loadAdConfig()
        AppUtils.logEventWithValue(analytics, "toolkit_info", "show")
        PhoneApp.toolsToRecommend.remove("Battery Information")


        val nativeAdView = findViewById<NativeAdView>(R.id.nv_battery_info)
        // Binds the view with an empty name and no ad before any ad is available.
        AppUtils.bindNativeAd(this, "", null, nativeAdView)


        // A null receiver registers nothing and returns the last sticky battery intent; the !!
        // throws if the system has none.
        val batteryStatus=registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))!!

        batteryScale =  batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE,-2);
        batteryLevel=batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL,-2);

        // Max must be set before progress, because setProgress clamps to the current max.
        findViewById<ProgressBar>(R.id.pg_battery_info_gress).max=batteryScale

        findViewById<ProgressBar>(R.id.pg_battery_info_gress).setProgress(batteryLevel)


        //换算剩余时长 每1%约11分钟
        val allTime = batteryLevel*11
        // Each percent counts as 11 minutes, e.g. level 57 gives 627 minutes, so hour is 10 and
        // min is 27.
        var hour= allTime/60
        if (hour<1)hour=0
        var min= allTime%60
        findViewById<TextView>(R.id.tv_battery_hour).text=hour.toString()

        // Pads single digits, so 5 minutes shows "05" next to the hour.
        findViewById<TextView>(R.id.tv_battery_min).text= if (min<10)"0$min" else min.toString()
        findViewById<TextView>(R.id.tv_battery_percent).text="Power $batteryLevel%"

        val batteryStatus2= registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))!!


        // 电池温度（随机值）
        val ic_one=findViewById<View>(R.id.ic_one)
        setInfoItem(ic_one, R.mipmap.phone_master_temper,"Temperature",  (Random.nextInt(25, 34)).toString() +"℃")

        // 电池电压
        val ic_two = findViewById<View>(R.id.ic_two)
        // EXTRA_VOLTAGE is in millivolts, and integer division truncates, e.g. 4350 shows "4 V".
        setInfoItem(
            ic_two,
            R.mipmap.phone_master_voltage,
            "Voltage",
            (batteryStatus2.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / (1000)).toString() +" V"
        )

        // 满充电量
        val ic_three= findViewById<View>(R.id.ic_three)
        // Stays 0.0 when the reflection below fails, and the row then shows "0 mA".
        var batteryCapacity = 0.0
        try {
            // PowerProfile is a hidden platform class reached by reflection; any missing class,
            // method or access error lands in the catch.
            val powerProfile = Class.forName("com.android.internal.os.PowerProfile")
                .getConstructor(Context::class.java)
                .newInstance(this)

            // getBatteryCapacity returns a Double in mAh, and the cast relies on that return type.
            batteryCapacity = Class.forName("com.android.internal.os.PowerProfile")
                .getMethod("getBatteryCapacity")
                .invoke(powerProfile) as Double

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // toInt drops the fraction, e.g. 3000.7 shows "3000 mA".
        setInfoItem(
            ic_three,
            R.mipmap.phone_master_total,
            "Total Capacity",
            ((batteryCapacity).toInt()).toString()  +" mA"
        )

        // 当前电池容量
        val ic_four= findViewById<View>(R.id.ic_four)
        // EXTRA_CHARGE_COUNTER is in microampere-hours, so dividing by 1000 gives mAh; a missing
        // extra shows "0 mA".
        setInfoItem(
            ic_four,
            R.mipmap.phone_master_current,
            "Current Capacity",
            (batteryStatus2.getIntExtra(
                BatteryManager.EXTRA_CHARGE_COUNTER,
                0
            ) / (1000)).toString()+" mA"
        )

        // 电池状态
        val ic_five= findViewById<View>(R.id.ic_five)
        // A missing status (-2) matches neither constant and shows "Not Charging".
        val status = batteryStatus2.getIntExtra(BatteryManager.EXTRA_STATUS, -2)
        // A full battery is reported as "Charging" as well.
        val statusString: String = if (status == BatteryManager.BATTERY_STATUS_CHARGING ||
            status == BatteryManager.BATTERY_STATUS_FULL
        ) {
            "Charging"
        } else {
            "Not Charging"
        }
        setInfoItem(ic_five, R.mipmap.phone_master_health,"Status", statusString)

        // 电池技术
        val ic_six= findViewById<View>(R.id.ic_six)
        // A missing technology string falls back to "UnKnown".
        setInfoItem(ic_six,R. mipmap.phone_master_battery,"Battery Type", batteryStatus2.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)?:"UnKnown"
        );

        // 应用数量
        findViewById<TextView>(R.id.tv_apps_need).text="${AppUtils.getUserInstalledApps(this).size} Apps"

        // 电池优化
        findViewById<TextView>(R.id.tv_battery_optimize).setOnClickListener(ToolkitActionListener(this, 0))

        // Sets the header title; the same view doubles as the close button below.
        findViewById<TextView>(R.id.tv_battery_info_close).text="Battery Information"

        //关闭页面 按钮
        findViewById<TextView>(R.id.tv_battery_info_close).setOnClickListener(
            ToolkitBackClickListener(
                this, 0
            )
        )

        // 广告回调：加载成功则展示；13号位未加载到时改用12号位缓存；点击后清空广告位并重新加载
        AdPreloader.adLoadListener = { isLoaded, id, adEntry, clicked, adName ->
            when {
                // A successful slot-13 load is bound only while resumed, and its name is
                // remembered so a later click on the same slot can clear it.
                !AppUtils.isAdCapped(PhoneApp.masterAdList[13]) && isLoaded && !clicked && isResumed && adName == PhoneApp.masterAdList[13].adName -> {
                    currentAdName = adName
                    val nativeAdView = findViewById<NativeAdView>(R.id.nv_battery_info)
                    AppUtils.bindNativeAd(this, adName, adEntry!!, nativeAdView)
                }

                // A failed slot-13 load with a non-empty id falls back to the cached slot-12 ad,
                // but only if slot 13 is under its cap and that cache exists.
                id.isNotEmpty() && !isLoaded && !clicked && isResumed && adName == PhoneApp.masterAdList[13].adName -> {
                    if (!AppUtils.isAdCapped(PhoneApp.masterAdList[13]) && PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName] != null) {
                        adShownFallback = true
                        AppUtils.bindNativeAd(
                            this,
                            PhoneApp.masterAdList[12].adName!!,
                            PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName],
                            findViewById(R.id.nv_battery_info)
                        )
                    }
                }
                // Reached for any click, because the click branch is tested after the load
                // branches.
                clicked -> {
                    // Only an ad this screen actually bound (the fallback or the current slot) is
                    // cleared on a click; clicks on other slots are ignored.
                    if (adShownFallback || (currentAdName.isNotEmpty() && currentAdName == adName)) {
                        // Binding a null ad clears the view before slot 13 is reloaded for a fresh
                        // ad.
                        AppUtils.bindNativeAd(this, adName, null, findViewById(R.id.nv_battery_info))
                        val preloader = AdPreloader.getInstance()
                        preloader.loadNativeAd(this, PhoneApp.masterAdList[13].adId1, PhoneApp.masterAdList[13], 1)
                    }
                }
            }
        }
    }

    /**
     * Sends back presses through the close button's listener so both exits behave the same; super
     * is not called.
     */
    override fun onBackPressed() {
        findViewById<TextView>(R.id.tv_battery_info_close).callOnClick()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    /**
     * Each resume starts a new coroutine, so quick pause and resume cycles can run several of them
     * at once.
     */
    override fun onResume() {
        super.onResume()
        isResumed = true
        // 延迟后预加载广告；一小时内加载过的13号位缓存直接展示，否则重新加载并尝试展示12号位缓存
        lifecycleScope.launch {
            // After the delay the screen may be paused, so the preload runs only if it is still
            // resumed.
            delay(500)
            if(isResumed) {
                val preloader = AdPreloader.getInstance()
                preloader.loadInterstitialAd(this@BatteryInfoActivity,
                    PhoneApp.masterAdList[16].adId1, PhoneApp.masterAdList[16],1)
                preloader.loadNativeAd(this@BatteryInfoActivity,
                    PhoneApp.masterAdList[13].adId1, PhoneApp.masterAdList[13],1)
            }
            when {
                // The cached slot-13 ad is reused only when present and not capped; otherwise
                // control falls through to the reload below.
                !AppUtils.isAdCapped(PhoneApp.masterAdList[13]) && PhoneApp.nativeAdMap[PhoneApp.masterAdList[13].adName] != null -> {
                    val currentTime = System.currentTimeMillis()
                    // A missing timestamp counts as 0, so the age is huge and the cache is treated
                    // as stale.
                    val lastLoadTime = AdPreloader.lastLoadTimes[PhoneApp.masterAdList[13].adName] ?: 0L
                    // 60 * 60 * 1000 is one hour in milliseconds.
                    if (currentTime - lastLoadTime < 60 * 60 * 1000) {
                        if (isResumed) {
                            currentAdName = PhoneApp.masterAdList[13].adName!!
                            AppUtils.bindNativeAd(
                                this@BatteryInfoActivity,
                                currentAdName,
                                PhoneApp.nativeAdMap[PhoneApp.masterAdList[13].adName],
                                findViewById(R.id.nv_battery_info)
                            )
                            return@launch
                        } else {
                            // A fresh cache while paused also returns, which skips clearing and
                            // reloading.
                            return@launch
                        }
                    }
                }
            }
            // A stale or absent slot-13 entry is cleared first, so it cannot be shown again before
            // the reload replaces it.
            PhoneApp.nativeAdMap.put(PhoneApp.masterAdList[13].adName, null)
            val preloader = AdPreloader.getInstance()
            preloader.loadNativeAd(this@BatteryInfoActivity, PhoneApp.masterAdList[13].adId1,
                PhoneApp.masterAdList[13],1)
            // The fallback needs the slot-13 loading flag to be exactly false; a missing entry
            // (null) does not qualify.
            if(isResumed && !AppUtils.isAdCapped(PhoneApp.masterAdList[13]) && AdPreloader.loadingFlags[
                        PhoneApp.masterAdList[13].adName] == false && PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName]  != null
            ) {
                adShownFallback = true
                AppUtils.bindNativeAd(this@BatteryInfoActivity, PhoneApp.masterAdList[12].adName!!,
                    PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName],
                    findViewById(R.id.nv_battery_info)
                )
            }
        }
    }

    /**
     * Fills one info row; layout must contain iv_info_logo, tv_layout_name and tv_info_detail, or
     * findViewById returns null and the call throws.
     */
    fun setInfoItem(
        layout: View,
        ic: Int,
        name: String,
        info: String
    ) {
        layout.findViewById<ImageView>(R.id.iv_info_logo).setImageResource(ic)
        layout.findViewById<TextView>(R.id.tv_layout_name).text=name
        layout.findViewById<TextView>(R.id.tv_info_detail).text=info
    }



}
