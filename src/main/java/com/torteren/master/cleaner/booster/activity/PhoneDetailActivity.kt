/*
 * Shows a scan-result screen for one of four scan types named by the "TYPE" intent extra. The list
 * holds either junk categories built from a float-array extra or recommended apps that arrive
 * later through the static recommendCallback. initView sets up labels, click listeners and two
 * static callbacks. onResume waits briefly, preloads ads, and then rebinds a recent cached native
 * ad, falls back to another cached ad, or requests a new one. AdPreloader.adLoadListener binds ads
 * only while isReadyOnResume is true, and onDestroy detaches both callbacks only if they still
 * belong to this instance.
 */
package com.torteren.master.cleaner.booster.activity

import ads.preload.AdPreloader
import ads.preload.AppUtils
import adapter.PhoneDetailAdapter
import adapter.ScanResultAdapter
import app.ui.click.BubbleSaverClickListener
import app.ui.click.DetailCleanClickListener
import app.ui.click.EmptyAction
import app.ui.click.PhoneDetailClickListener
import app.ui.click.PhoneDetailSelectAction
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAdView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.torteren.master.cleaner.booster.R
import com.torteren.master.cleaner.booster.b.AppInfo
import com.torteren.master.cleaner.booster.b.ScanBean
import com.torteren.master.cleaner.booster.base.PhoneApp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.security.SecureRandom

class PhoneDetailActivity : base.BaseActivity(R.layout.activity_phone_detail) {

    /**
     * The callback is kept statically so code outside the activity can hand recommended apps to
     * whichever instance installed it last; onDestroy clears it only when it is still this
     * instance's lambda.
     */
    companion object {
        /**
         * Batter cool booster 推荐应用
         */
        @JvmField var recommendCallback: ((ArrayList<AppInfo>) -> Unit)? = null
    }

    /**
     * Holds one ScanBean per entry of junk_array and is filled only for "Junk Clean".
     */
    var junkList: ArrayList<ScanBean> = ArrayList()
    var junkAdapter: ScanResultAdapter? = null

    var recommendAdapter: PhoneDetailAdapter? = null
    /**
     * Backs recommendAdapter and is only ever appended to by recommendCallback, so repeated
     * deliveries accumulate.
     */
    @JvmField var appList: ArrayList<AppInfo> = ArrayList()
    /**
     * Read once from the "TYPE" extra and null if absent; initView's !! then throws.
     */
    val scanType by lazy {
        val bundle = intent.extras
        bundle?.getString("TYPE")
    }

    val junkArray by lazy {
        resources.getStringArray(R.array.junk_array)
    }

    /**
     * Name of the detail-slot ad last bound here; the click branch of adLoadListener compares
     * against it to decide whether to replace the shown ad.
     */
    var lastAdName = ""
    /**
     * This field and recommendListener keep the exact lambdas installed, so onDestroy can compare
     * by identity.
     */
    private var adListener: Any? = null
    private var recommendListener: Any? = null
    var mAdsShowed: Boolean = true
    /**
     * Set once the fallback ad from index 12 has been bound, so a later click on it also triggers
     * a replacement.
     */
    var cachedAdShown: Boolean = false
    /**
     * True only between onResume and onPause; both the load listener and the delayed resume
     * coroutine check it before binding.
     */
    var isReadyOnResume = false
    /**
     * Sum of the junk floats; it is compared to 1024 to choose between the "GB" and "MB" labels.
     */
    var totalJunk = 0f
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(PhoneApp.instance!!)
    var isResultShow = false
    @JvmField var recommendedCount = 0
    @JvmField var allSelected = true
    @JvmField var recommendEnabled = false
    /**
     * Random figure shown on the button: 30–59 for booster, 10–29 for saver, 3–14 for cool.
     */
    var boostEndPercent = 0
    /**
     * These getters call findViewById on every access instead of caching the view.
     */
    private val na_detail_native get() = findViewById<NativeAdView>(R.id.na_detail_native)
    private val tv_phone_detail_close get() = findViewById<TextView>(R.id.tv_phone_detail_close)
    private val tv_phone_detail_num get() = findViewById<TextView>(R.id.tv_phone_detail_num)
    private val tv_phone_detail_num_tip get() = findViewById<TextView>(R.id.tv_phone_detail_num_tip)
    private val tv_rc_all get() = findViewById<TextView>(R.id.tv_rc_all)
    private val tv_phone_detail_btn get() = findViewById<TextView>(R.id.tv_phone_detail_btn)
    private val tv_phone_detail_path get() = findViewById<TextView>(R.id.tv_phone_detail_path)
    private val tv_phone_detail_path_t get() = findViewById<TextView>(R.id.tv_phone_detail_path_t)
    private val iv_phone_detail_logo get() = findViewById<ImageView>(R.id.iv_phone_detail_logo)
    private val rv_phone_detail get() = findViewById<RecyclerView>(R.id.rv_phone_detail)
    override fun initView() {
        AppUtils.loadAdConfig()
        AppUtils.bindNativeAd(
            this@PhoneDetailActivity,
            "",
            null,
            na_detail_native
        )
        tv_phone_detail_close.setOnClickListener(BubbleSaverClickListener(this, 0))

        tv_phone_detail_num.typeface = AppUtils.loadLcdTypeface(this)
        tv_phone_detail_num_tip.typeface = AppUtils.loadLcdTypeface(this)
        // A missing extra throws here; a type matching no branch sets no button text but still
        // installs the callbacks below.
        when (scanType!!) {
            "Junk Clean" -> {
                AppUtils.logEventWithValue(
                    firebaseAnalytics,
                    "clean_scan",
                    "show"
                )

                // The array must have at least as many entries as junk_array, or the indexing
                // below throws.
                val junkInfo = intent?.extras?.getFloatArray("data")

                tv_rc_all.visibility = View.GONE
                val scanStatusArray = junkArray
                for (position in scanStatusArray.indices) {
                    val scanBean = ScanBean()
                    scanBean.isSelect = true
                    scanBean.title = scanStatusArray[position]
                    scanBean.junk = junkInfo!![position]
                    totalJunk += junkInfo!![position]
                    junkList.add(scanBean)
                }
                tv_phone_detail_close.text = scanType
                tv_phone_detail_num.text = AppUtils.formatSizeText(totalJunk).toString()
                // For example, a total of 2048 gives the "GB" label and 512 gives "MB"; the number
                // itself comes from formatSizeText.
                tv_phone_detail_num_tip.text = if (totalJunk > 1024) "GB" else "MB"
                tv_phone_detail_btn.text =
                    "CLEAN ${AppUtils.formatSizeText(totalJunk)} ${if (totalJunk > 1024) "GB Junk" else "MB Junk"}"

                junkAdapter = ScanResultAdapter(this, junkList, EmptyAction.instance)
                rv_phone_detail.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                rv_phone_detail.adapter = junkAdapter
                tv_phone_detail_path.visibility = View.GONE
                tv_phone_detail_path_t.text = "Cleaning now can be expected to save ${AppUtils.formatSizeText(totalJunk)} ${if (totalJunk > 1024) "GB" else "MB"} space"
            }
            "Phone Booster" -> {
                AppUtils.logEventWithValue(
                    firebaseAnalytics,
                    "booster_scan",
                    "show"
                )
                val random = SecureRandom()
                // nextInt(30) yields 0–29, so the shown value is 30–59 percent.
                boostEndPercent = random.nextInt(30) + 30
                tv_phone_detail_btn.text = "$boostEndPercent% RAM Speed UP"
            }
            "Battery Saver" -> {
                AppUtils.logEventWithValue(
                    firebaseAnalytics,
                    "saver_scan",
                    "show"
                )
                val random = SecureRandom()
                // nextInt(20) yields 0–19, giving 10–29 minutes.
                boostEndPercent = random.nextInt(20) + 10
                tv_phone_detail_btn.text = "$boostEndPercent Mins Prolong"
            }
            "CPU Cool" -> {
                AppUtils.logEventWithValue(
                    firebaseAnalytics,
                    "cooler_scan",
                    "show"
                )
                val random = SecureRandom()
                // This yields 3–14, which is divided by ten for display, so 7 becomes 0.7f before
                // formatSizeText.
                boostEndPercent = random.nextInt(12) + 3
                val tempText = if (boostEndPercent > 1) {
                    "${AppUtils.formatSizeText(boostEndPercent / 10f).toString()}"
                } else {
                    "0.$boostEndPercent"
                }
                tv_phone_detail_btn.text = "$tempText ℃ CPU Cool"
            }
        }

        // The three non-junk types share the recommended-app list and hide the unit label beneath
        // the count.
        if (scanType == "Phone Booster" || scanType == "Battery Saver" || scanType == "CPU Cool") {
            tv_rc_all.visibility = View.VISIBLE
            tv_phone_detail_num_tip.visibility = View.GONE
            tv_phone_detail_close.text = scanType

            recommendAdapter = PhoneDetailAdapter(this, appList, PhoneDetailSelectAction(this))
            rv_phone_detail.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            rv_phone_detail.adapter = recommendAdapter
        }
        // Each delivery appends apps, rewrites the counts, sets the per-type logo and text, and
        // logs the type's show event again. For "Junk Clean", recommendAdapter is null, so only
        // the logo changes.
        recommendCallback = { recommends ->
            appList.addAll(recommends)
            tv_rc_all.text = "${appList.size} apps recommended to hibernate"
            tv_phone_detail_num.text = "${appList.size}"
            tv_rc_all.isSelected = true
            recommendedCount = appList.size
            recommendAdapter?.notifyDataSetChanged()
            if (scanType!! == "Junk Clean") {
                iv_phone_detail_logo.setImageResource(R.mipmap.phone_master_detail_logo)
            } else if (scanType == "Phone Booster") {
                iv_phone_detail_logo.setImageResource(R.mipmap.phone_detail_boost_logo)
                tv_phone_detail_path_t.visibility = View.GONE
                val empty = appList == null || appList.isEmpty()
                tv_phone_detail_path.text = if (empty) "0 APP Can Release!" else "APPs Can Release!"
                AppUtils.logEventWithValue(
                    firebaseAnalytics,
                    "booster_scan",
                    "show"
                )
            } else if (scanType == "Battery Saver") {
                iv_phone_detail_logo.setImageResource(R.mipmap.phone_detail_battery_logo)
                tv_phone_detail_path_t.visibility = View.GONE
                val empty = appList == null || appList.isEmpty()
                tv_phone_detail_path.text = if (empty) "0 APPs Strain Power" else "APPs Strain Power"
                AppUtils.logEventWithValue(
                    firebaseAnalytics,
                    "saver_scan",
                    "show"
                )
            } else if (scanType == "CPU Cool") {
                iv_phone_detail_logo.setImageResource(R.mipmap.phone_detail_cool_logo)
                tv_phone_detail_path_t.visibility = View.GONE
                val empty = appList == null || appList.isEmpty()
                tv_phone_detail_path.text = if (empty) "0 APPs High CPU" else "APPs High CPU"
                AppUtils.logEventWithValue(
                    firebaseAnalytics,
                    "cooler_scan",
                    "show"
                )
            }
        }
        // Stores the exact lambda, so onDestroy can tell whether another instance has since
        // replaced it.
        recommendListener = recommendCallback
        tv_rc_all.setOnClickListener(PhoneDetailClickListener(this, 0))
        tv_phone_detail_btn.setOnClickListener(DetailCleanClickListener(this, 0))

        // The detail ad at index 9 is bound only when it is not capped, has loaded, was not
        // clicked, the activity is resumed, and the name matches that slot.
        AdPreloader.adLoadListener = { loaded, id, nativeAd, clicked, adName ->
            val masterAdList = PhoneApp.masterAdList
            if (!AppUtils.isAdCapped(masterAdList[9]) && loaded && !clicked && isReadyOnResume && adName == masterAdList[9].adName) {
                lastAdName = adName
                AppUtils.bindNativeAd(this@PhoneDetailActivity, adName, nativeAd!!, na_detail_native)
            } else {
                // A failed detail load (non-empty id, loaded false) falls back to the ad cached
                // under slot 12's name, if one exists.
                if (id.isNotEmpty() && !loaded && !clicked && adName == masterAdList[9].adName) {
                    if (!AppUtils.isAdCapped(masterAdList[9]) && PhoneApp.nativeAdMap[masterAdList[12].adName] != null) {
                        cachedAdShown = true
                        AppUtils.bindNativeAd(
                            this@PhoneDetailActivity,
                            masterAdList[12].adName!!,
                            PhoneApp.nativeAdMap[masterAdList[12].adName],
                            na_detail_native
                        )
                    }
                } else if (clicked) {
                    // When the ad currently bound here was clicked, the view is cleared and a
                    // replacement detail ad is requested, so the same ad is not left on screen.
                    if (cachedAdShown || lastAdName.isNotEmpty() && lastAdName == adName) {
                        AppUtils.bindNativeAd(
                            this@PhoneDetailActivity,
                            adName,
                            null,
                            na_detail_native
                        )
                        AdPreloader.getInstance().loadNativeAd(
                            this@PhoneDetailActivity,
                            masterAdList[9].adId1,
                            masterAdList[9],
                            1
                        )
                    }
                }
            }
        }
        adListener = AdPreloader.adLoadListener
    }

    /**
     * Back is routed through the close button's listener, so both exits share one path.
     */
    override fun onBackPressed() {
        tv_phone_detail_close.callOnClick()
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag stops late ad callbacks and the delayed resume coroutine from binding
        // while the screen is hidden.
        isReadyOnResume = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity checks keep a newer instance's callbacks from being cleared when an older
        // instance is destroyed.
        if (recommendCallback === recommendListener) recommendCallback = null
        if (AdPreloader.adLoadListener === adListener) AdPreloader.adLoadListener = null
    }

    override fun onResume() {
        super.onResume()
        isReadyOnResume = true
        lifecycleScope.launch {
            // The half-second delay runs inside lifecycleScope, so it is cancelled if the activity
            // is destroyed first.
            delay(500)
            val preloader = AdPreloader.getInstance()
            // The native ad at index 10 and the interstitial at index 3 are requested on every
            // resume, whatever happens to the detail ad.
            preloader.loadNativeAd(this@PhoneDetailActivity, PhoneApp.masterAdList[10].adId1, PhoneApp.masterAdList[10], 1)
            preloader.loadInterstitialAd(this@PhoneDetailActivity, PhoneApp.masterAdList[3].adId1, PhoneApp.masterAdList[3], 1)
            val detailAd = PhoneApp.masterAdList[9]
            if (!AppUtils.isAdCapped(detailAd) && PhoneApp.nativeAdMap[detailAd.adName] != null && isReadyOnResume) {
                val now = System.currentTimeMillis()
                // With no recorded load time, 0 is used, so the age test below fails and a fresh
                // load follows.
                val lastLoadTime = AdPreloader.lastLoadTimes[PhoneApp.masterAdList[9].adName] ?: 0
                // A cached detail ad younger than one hour is shown again instead of reloading
                if (now - lastLoadTime < 3600000L) {
                    // Recording the name means a later click on this ad leads adLoadListener to
                    // clear it and request a new one.
                    lastAdName = PhoneApp.masterAdList[9].adName!!
                    AppUtils.bindNativeAd(
                        this@PhoneDetailActivity,
                        PhoneApp.masterAdList[9].adName!!,
                        PhoneApp.nativeAdMap[PhoneApp.masterAdList[9].adName],
                        na_detail_native
                    )
                    return@launch
                }
            }
            // This is reached when the ad is capped, none is cached, the screen is paused, or the
            // cached ad is an hour old or older; the stale entry is dropped so it cannot be
            // rebound.
            PhoneApp.nativeAdMap[PhoneApp.masterAdList[9].adName] = null
            if (!AppUtils.isAdCapped(detailAd)) {
                // The value is a nullable Boolean, so "== false" holds only for an explicit false;
                // a slot with no entry does not trigger the fallback.
                val isLoading = AdPreloader.loadingFlags[PhoneApp.masterAdList[9].adName]
                if (isReadyOnResume && isLoading == false && PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName] != null) {
                    cachedAdShown = true
                    AppUtils.bindNativeAd(
                            this@PhoneDetailActivity,
                            PhoneApp.masterAdList[12].adName!!,
                            PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName],
                            na_detail_native
                        )
                }
            }
            // A fresh detail ad is always requested after the fallback step; when it arrives,
            // adLoadListener binds it, which may replace the fallback.
            preloader.loadNativeAd(this@PhoneDetailActivity, PhoneApp.masterAdList[9].adId1, PhoneApp.masterAdList[9], 1)
        }
    }

    /**
     * Logs an exit event for a scan type, using the type's scan key and "clk_button", or
     * "clk_back" when isBack is true. Unknown types return without logging.
     */
    fun reportExit(reportType: String, isBack: Boolean) {
        var key: String? = null
        var suffix: String? = null
        when (reportType) {
            "CPU Cool" -> {
                key = "cooler_scan"
                suffix = "clk_button"
            }
            "Phone Booster" -> {
                key = "booster_scan"
                suffix = "clk_button"
            }
            "Battery Saver" -> {
                key = "saver_scan"
                suffix = "clk_button"
            }
            "Junk Clean" -> {
                key = "clean_scan"
                suffix = "clk_button"
            }
            else -> return
        }
        // Every branch that reaches this line sets a non-empty key, so only isBack decides the
        // suffix.
        if (key?.isEmpty() == false && isBack) {
            suffix = "clk_back"
        }
        AppUtils.logEventWithValue(firebaseAnalytics, key, suffix)
    }

}
