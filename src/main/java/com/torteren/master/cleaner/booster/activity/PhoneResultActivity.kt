package com.torteren.master.cleaner.booster.activity

import ads.preload.AdPreloader
import ads.preload.AppUtils
import ads.preload.ButtonPostRunnable
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.torteren.master.cleaner.booster.R
import com.torteren.master.cleaner.booster.base.PhoneApp
import app.dialog.ExitDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.click.BigFileClickListener
import app.ui.click.MainItemClickListener
import app.ui.click.NavigationClickListener
import app.ui.click.ResultActionListener
import app.ui.click.ResultBackClickListener
import app.ui.click.ResultClickListener
import app.ui.click.ResultRecommendClickListener
import app.ui.click.ScanClickListener
import app.ui.click.ToolkitActionListener
import app.ui.click.ToolkitBackClickListener
import app.ui.click.ToolkitClickListener
import observer.AppListObserver
import java.security.SecureRandom
import kotlin.random.Random

class PhoneResultActivity : BaseActivity(R.layout.activity_phone_result) {
    var resumed = false
    var adShownFlag = false
    var lastAdName = ""
    private var adListener: Any? = null
    private val appListObserver = AppListObserver(this)
    @JvmField val analytics = FirebaseAnalytics.getInstance(PhoneApp.instance!!)
    @JvmField var adHolder: ExitDialogFragment? = null

    val resultTypeLazy = lazy {
        intent?.extras?.run { getString("TYPE") }
    }

    @JvmField var initialized = true

    override fun onResume() {
        super.onResume()
        resumed = true
        PhoneApp.isInForeground = false

        lifecycleScope.launch {
            delay(500L)
            // Waits half a second after resuming before touching the ad slot, then works with the
            // ad at index 11 of masterAdList.
            val ad = PhoneApp.masterAdList[11]
            if (!AppUtils.isAdAllowed(ad)) {
                PhoneApp.nativeAdMap[ad.adName]?.let { adService ->
                    val now = System.currentTimeMillis()
                    val lastLoadedTime = AdPreloader.lastLoadTimes[ad.adName] ?: 0L
                    // A cached ad for this slot is reused only if it was loaded less than one hour
                    // ago (3600000 ms). Older ads fall through to a fresh load.
                    if (now - lastLoadedTime < 3600000L) {
                        // The activity may have paused during the delay, so binding happens only
                        // while it is still resumed.
                        if (resumed) {
                            lastAdName = ad.adName!!
                            AppUtils.bindResultNativeAd(
                                this@PhoneResultActivity,
                                ad.adName!!,
                                adService,
                                findViewById<NativeAdView>(R.id.na_master_result_ad)
                            )
                        }
                        // A recent cached ad was bound, so no new load is started for this resume.
                        return@launch
                    }
                }
            }

            // Drops the stale cached ad for index 11 so it is never bound again before the new
            // load finishes.
            PhoneApp.nativeAdMap[PhoneApp.masterAdList[11].adName] = null
            if (!AppUtils.isAdAllowed(PhoneApp.masterAdList[11])) {
                // While index 11 is not loading and an ad for index 12 is cached, that ad fills
                // the slot until the load result arrives.
                if (resumed && AdPreloader.loadingFlags[PhoneApp.masterAdList[11].adName] == false &&
                    PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName] != null
                ) {
                    adShownFlag = true
                    AppUtils.bindResultNativeAd(
                        this@PhoneResultActivity,
                        PhoneApp.masterAdList[12].adName!!,
                        PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName],
                        findViewById<NativeAdView>(R.id.na_master_result_ad)
                    )
                }
            }
            // Always requests a fresh native ad for index 11. Its result is handled by
            // adLoadListener set in initView.
            AdPreloader.getInstance().loadNativeAd(
                this@PhoneResultActivity,
                PhoneApp.masterAdList[11].adId1,
                PhoneApp.masterAdList[11],
                1
            )
        }
        AppUtils.getStringLiveData().observe(this, appListObserver)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        AppUtils.loadAdConfig()
        // Throws if the intent has no "TYPE" extra. Only the four main feature types log an event.
        reportResultEvent(getResultType()!!, true)

        findViewById<TextView>(R.id.tv_phone_result_close).setOnClickListener(ResultBackClickListener(this, 0))



        // Binds the slot with an empty name and no ad before any load result arrives.
        AppUtils.bindResultNativeAd (
            this,
            "",
            null,
            findViewById<NativeAdView>(R.id.na_master_result_ad)
        )

        when (getResultType()) {
            "Junk Clean" -> {
                // Removes the feature just finished from the recommendation list, so the card
                // below never suggests the same feature again.
                PhoneApp.packageNames.remove("Junk Clean")
                findViewById<TextView>(R.id.tv_phone_result_close).setText("Junk Clean")
                findViewById<TextView>(R.id.tv_result_txt).text =
                    AppUtils.formatSizeText(
                        intent?.extras?.getFloat("CLEAN_NUM")!!
                    ) + (if (intent?.extras?.getFloat("CLEAN_NUM")!! > 1024) "GB" else "MB") + " Junk Has Been Cleaned!"
                var floatAllJuck = intent?.extras?.getFloat("CLEAN_NUM")!!

                var sharedPreferences =
                    PhoneApp.instance?.getSharedPreferences("MASTER_PRIVET", MODE_PRIVATE)
                val maxNegative = sharedPreferences?.getFloat("ALL_JUNK", 0f)
                // Adds this run's cleaned megabytes to the running total stored under "ALL_JUNK",
                // which starts at 0 on first use.
                val allJunk = maxNegative!! + floatAllJuck

                // commit writes synchronously, so the new total is stored before the screen goes
                // on.
                PhoneApp.instance?.getSharedPreferences("MASTER_PRIVET", MODE_PRIVATE)
                    ?.edit()
                    ?.putFloat("ALL_JUNK", allJunk)
                    ?.commit()
            }

            "TOOL_KIT_BIG_FILE", "TOOL_KIT_APP_MANAGER" -> {
                if (getResultType() == "TOOL_KIT_BIG_FILE") {
                    PhoneApp.packageNames.remove("File Manager")
                    findViewById<TextView>(R.id.tv_phone_result_close).setText("File Manager")
                    findViewById<TextView>(R.id.tv_result_txt).setText("Large File Junk Cleaned !")
                } else {
                    PhoneApp.packageNames.remove("App Manager")
                    findViewById<TextView>(R.id.tv_phone_result_close).setText("App Manager")
                    findViewById<TextView>(R.id.tv_result_txt).setText("Uninstall Completed !")
                }
            }

            else -> {
                when (getResultType()) {
                    "Phone Booster" -> {
                        PhoneApp.packageNames.remove("Phone Booster")
                        findViewById<TextView>(R.id.tv_phone_result_close).setText("Phone Booster")
                        findViewById<TextView>(R.id.tv_result_txt).text =
                            "" + intent.extras?.getInt("ELSE_NUM") + "% RAM Release, Phone Speed Up!"
                    }

                    "Battery Saver" -> {
                        PhoneApp.packageNames.remove("Battery Saver")
                        findViewById<TextView>(R.id.tv_phone_result_close).setText("Battery Saver")
                        findViewById<TextView>(R.id.tv_result_txt).text =
                            "" + intent.extras?.getInt("ELSE_NUM") + "% Mins Battery Prolong!"
                    }

                    "CPU Cool" -> {
                        PhoneApp.packageNames.remove("CPU Cooler")
                        findViewById<TextView>(R.id.tv_phone_result_close).setText("Cpu Cooler")
                        // ELSE_NUM is in tenths of a degree. A value of 25 shows as 2.5 ℃. A value
                        // of 1 or less is put after "0.", so 1 shows as "0.1".
                        if (intent.extras?.getInt("ELSE_NUM")!! > 1) {
                            findViewById<TextView>(R.id.tv_result_txt).text =
                                AppUtils.formatSizeText(intent.extras?.getInt("ELSE_NUM")!! / 10f) + " ℃ CPU Cool Down!"
                        } else {
                            findViewById<TextView>(R.id.tv_result_txt).text =
                                "0." + intent.extras?.getInt("ELSE_NUM") + " ℃ CPU Cool Down!"
                        }
                    }
                }

                // Only the else types set this top-layout click here. A recommendation below may
                // replace it.
                findViewById<LinearLayout>(R.id.ll_result_top_layout).setOnClickListener(
                    ResultClickListener(this, 0)
                )
            }
        }

        // 原生广告加载结果回调
        AdPreloader.adLoadListener = { isSuccess, adSource, ad, onceAd, adKey ->
            if (!AppUtils.isAdAllowed(PhoneApp.masterAdList[11]) && isSuccess && !onceAd && resumed &&
                adKey == PhoneApp.masterAdList[11].adName
            ) {
                lastAdName = adKey
                AppUtils.bindResultNativeAd (
                    this,
                    adKey,
                    ad!!,
                    findViewById<NativeAdView>(R.id.na_master_result_ad)
                )
            } else if (adSource.isNotEmpty() && !isSuccess && !onceAd && adKey == PhoneApp.masterAdList[11].adName) {
                if (!AppUtils.isAdAllowed(PhoneApp.masterAdList[11]) && PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName] != null) {
                    adShownFlag = true
                    AppUtils.bindResultNativeAd (
                        this,
                        PhoneApp.masterAdList[12].adName!!,
                        PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName],
                        findViewById<NativeAdView>(R.id.na_master_result_ad)
                    )
                }
            } else if (onceAd) {
                // A once event clears the slot only if a fallback is showing or the event is for
                // the ad last bound. It then requests a replacement for index 11.
                if (adShownFlag || (lastAdName.isNotEmpty() && lastAdName == adKey)) {
                    // Stops further successful loads from binding until the next onResume.
                    resumed = false
                    AppUtils.bindResultNativeAd (
                        this,
                        adKey,
                        null,
                        findViewById<NativeAdView>(R.id.na_master_result_ad)
                    )
                    AdPreloader.getInstance().loadNativeAd(
                        this,
                        PhoneApp.masterAdList[11].adId1,
                        PhoneApp.masterAdList[11],
                        1
                    )
                }
            }
        }
        adListener = AdPreloader.adLoadListener


        // Only the first remaining entry becomes a recommendation card. Its click listener
        // replaces any set earlier on the top layout.
        if (PhoneApp.packageNames != null && PhoneApp.packageNames.isNotEmpty()) {
            for ((lastIndex, value) in PhoneApp.packageNames.withIndex()) {
                // 仅展示列表中的第一个推荐功能
                if (lastIndex != 0) continue
                when (value) {
                    "Notification Manager" -> {
                        addResultItem(
                            R.mipmap.ic_item_two_notifiy_logo,
                            "Notification Manage",
                            "Notifications can clean"
                        )
                        findViewById<LinearLayout>(R.id.ll_result_top_layout).setOnClickListener(ScanClickListener(this, 1))
                    }
                    "File Manager" -> {
                        addResultItem(
                            R.mipmap.ic_item_two_file_logo,
                            "File Manager",
                            "large files need clean"
                        )
                        findViewById<LinearLayout>(R.id.ll_result_top_layout).setOnClickListener(ToolkitClickListener(this, 1))
                    }
                    "App Manager" -> {
                        addResultItem(
                            R.mipmap.ic_item_two_app_logo,
                            "App Manager",
                            "in common using APPs can free"
                        )
                        findViewById<LinearLayout>(R.id.ll_result_top_layout).setOnClickListener(BigFileClickListener(this, 1))
                    }
                    "Battery Information" -> {
                        addResultItem(
                            R.mipmap.ic_item_three_battery_logo,
                            "Battery Information",
                            "Battery Setting Can Optimized"
                        )
                        findViewById<LinearLayout>(R.id.ll_result_top_layout).setOnClickListener(ToolkitBackClickListener(this, 1))
                    }
                    "Power Saving" -> {
                        addResultItem(
                            R.mipmap.ic_item_three_power_logo,
                            "Power Saving",
                            "mins battery max prolong using"
                        )
                        findViewById<LinearLayout>(R.id.ll_result_top_layout).setOnClickListener(ToolkitActionListener(this, 1))
                    }
                    "Junk Clean" -> {
                        addResultItem(R.mipmap.home_logo_junk_clean, "Junk Clean", "Junk can be cleaned!")
                        findViewById<LinearLayout>(R.id.ll_result_top_layout).setOnClickListener(ResultRecommendClickListener(this, 0))
                    }
                    "Phone Booster" -> {
                        addResultItem(R.mipmap.home_logo_phone_booster, "Phone Booster", "phone speed up optimize")
                        findViewById<LinearLayout>(R.id.ll_result_top_layout).setOnClickListener(ResultActionListener(this, 0))
                    }
                    "Battery Saver" -> {
                        addResultItem(
                            R.mipmap.home_logo_battery_saver,
                            "Battery Saver",
                            "battery can prolong using"
                        )
                        findViewById<LinearLayout>(R.id.ll_result_top_layout).setOnClickListener(MainItemClickListener(this, 1))
                    }
                    "CPU Cooler" -> {
                        addResultItem(R.mipmap.home_logo_cpu_cooler, "CPU Cool", "optimize CPU consuming")
                        findViewById<LinearLayout>(R.id.ll_result_top_layout).setOnClickListener(NavigationClickListener(this, 1))
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun addResultItem(img: Int, title: String, txt: String) {
        // Inflated with no parent. The view is then added to ll_result_top_layout at the end.
        val view = LayoutInflater.from(this).inflate(R.layout.layout_result_item, null)
        val icon = view.findViewById<ImageView>(R.id.iv_result_item_icon)
        val textTitle = view.findViewById<TextView>(R.id.tv_result_item_title)
        val textTxt = view.findViewById<TextView>(R.id.tv_result_item_txt)
        val textGo = view.findViewById<TextView>(R.id.tv_red_num)
        val go = view.findViewById<TextView>(R.id.tv_layout_item_go)

        icon.setImageResource(img)
        textTitle.text = title
        textTxt.text = txt
        // The badge number depends on the title text, so it must match the titles passed in from
        // initView, such as "Notification Manage" and "CPU Cool".
        when (title) {
            "Junk Clean" -> {
                // The upper bound of nextLong is exclusive, so the value is 500,000,000 up to, but
                // not including, 1,000,000,000 bytes before conversion to MB.
                textGo.text = AppUtils.bytesToMegabytesSmart(
                    Random.nextLong(500000000L, 1000000000L)
                ).toString() + " MB"
            }
            "Phone Booster" -> {
                // The range is 10 to 19 %, since the upper bound is exclusive.
                textGo.text = Random.nextInt(10, 20).toString() +
                        " %"
            }
            "Battery Saver" -> {
                textGo.text = Random.nextInt(5, 15).toString() + " mins"
            }
            "CPU Cool" -> {
                // Gives "0.1" to "0.4" ℃.
                textGo.text = "0." + Random.nextInt(1, 5).toString() + " ℃"
            }
            "Power Saving" -> {
                textGo.text = "120"
            }
            "File Manager" -> {
                // Picks 800,000,000 up to, but not including, 2,000,000,000 bytes, shown in GB.
                textGo.text =
                    AppUtils.bytesToGigabytes(
                        Random.nextLong(
                            800000000L,
                            2000000000L
                        )
                    ) + "GB "
            }
            "Battery Information" -> {
                // The range is 5 to 14. The two cases below give 5 to 19 and 5 to 29 in the same
                // way.
                textGo.text = java.lang.String.format("%s", SecureRandom().nextInt(10) + 5)
            }
            "Notification Manage" -> {
                textGo.text = java.lang.String.format("%s", SecureRandom().nextInt(15) + 5)
            }
            "App Manager" -> {
                textGo.text = java.lang.String.format("%s", SecureRandom().nextInt(25) + 5)
            }
        }

        go.setBackgroundResource(R.drawable.shape_result_go)
        go.setTextColor(Color.parseColor("#FFFFFF"))
        // Passes the go button to ButtonPostRunnable after layout.
        go.post(ButtonPostRunnable(go))
        findViewById<LinearLayout>(R.id.ll_result_top_layout).addView(view)
    }

    fun launchScanActivity(type: String) {
        // The scan screen opens only from the interstitial's completion callback. This screen then
        // closes, so Back does not return to it.
        AdPreloader.getInstance().showInterstitialAd(
            this,
            PhoneApp.masterAdList[15],
            PhoneApp.adCacheMap[PhoneApp.masterAdList[15].adName]
        ) {
            startActivity(Intent(this, BigFileScanActivity::class.java).apply {
                putExtra("TOOL_KIT_SCAN_TYPE", type)
            })
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles request code 5 when it returns with result code 0. After a one-second delay it
        // checks storage access, using all-files access on Android R and later.
        if (resultCode == 0 && requestCode == 5) { //文件
            lifecycleScope.launchWhenStarted {
                delay(1000L)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Environment.isExternalStorageManager()
                } else {
                    AppUtils.hasStoragePermission(this@PhoneResultActivity)
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back goes through the close button's click handler, so both exits act the same way.
        findViewById<TextView>(R.id.tv_phone_result_close).callOnClick()
    }

    override fun onPause() {
        super.onPause()
        // Cleared so that delayed work and ad callbacks stop binding ads while the activity is
        // paused.
        resumed = false
    }

    override fun onDestroy() {
        super.onDestroy()
        if (AdPreloader.adLoadListener === adListener) AdPreloader.adLoadListener = null
    }

    /**
     * The "TYPE" extra is read once, at first access, and cached by the lazy.
     */
    fun getResultType(): String? = resultTypeLazy.value

    /**
     * showFinal selects "show_final" or "clk_back" as the event value. Types not listed log
     * nothing.
     */
    fun reportResultEvent(type: String, showFinal: Boolean) {
        when (type) {
            "Phone Booster" -> {
                if (showFinal) {
                    AppUtils.logEventWithValue(this.analytics,"booster_result","show_final")
                } else {
                    AppUtils.logEventWithValue(this.analytics,"booster_result","clk_back")
                }
            }
            "CPU Cool" -> {
                if (showFinal) {
                    AppUtils.logEventWithValue(this.analytics,"cooler_result","show_final")
                } else {
                    AppUtils.logEventWithValue(this.analytics,"cooler_result","clk_back")
                }
            }
            "Battery Saver" -> {
                if (showFinal) {
                    AppUtils.logEventWithValue(this.analytics,"saver_result","show_final")
                } else {
                    AppUtils.logEventWithValue(this.analytics,"saver_result","clk_back")
                }
            }
            "Junk Clean" -> {
                if (showFinal) {
                    AppUtils.logEventWithValue(this.analytics,"clean_result","show_final")
                } else {
                    AppUtils.logEventWithValue(this.analytics,"clean_result","clk_back")
                }
            }
            else -> {}
        }
    }
}
