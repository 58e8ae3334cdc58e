package com.torteren.master.cleaner.booster.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAdView
import com.torteren.master.cleaner.booster.R
import com.torteren.master.cleaner.booster.base.PhoneApp
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ads.preload.AdPreloader
import ads.preload.AppUtils
import app.ui.click.BigFileScanAdCallback
import app.ui.click.ScanClickListener
import base.BaseActivity

/**
 * Displays an animated scanning page before opening the selected tool kit screen.
 *
 * <p>The activity shows a spinning icon, progress text, and native and interstitial ads;
 * the scan length depends on the state of the interstitial ad configuration.</p>
 */
class BigFileScanActivity : BaseActivity(R.layout.activity_big_file_scan) {

    /** Indicates whether the activity can currently attach or show ads. */
    @JvmField var isResumed = false

    /** Name of the native ad bound to the scan page. */
    @JvmField var loadedAdName = ""

    /** Tool type passed in the launching intent. */
    private val scanType by lazy {
        intent.extras?.getString("TOOL_KIT_SCAN_TYPE")
    }

    /** Rotation animation used as the scanning progress indicator. */
    private var scanAnimator: ObjectAnimator? = null

    @JvmField var isCanceled = false

    /** Number of completed rotation cycles; after four the scan may end early once the interstitial is cached. */
    private var animationRepeatCount = 0

    /** Coroutine job that increments the visible progress percentage. */
    private var scanJob: Job? = null

    private var adListener: Any? = null

    /**
     * Loads the available native and interstitial ads and resumes scanning animation when allowed.
     */
    override fun onResume() {
        // Entries 17 and 18 are native ads and entry 20 is the interstitial used when the scan
        // ends; all three are requested again on every resume.
        super.onResume()
        isResumed = true
        AdPreloader.getInstance().loadNativeAd(
            this,
            PhoneApp.masterAdList[17].adId1,
            PhoneApp.masterAdList[17],
            1
        )
        AdPreloader.getInstance().loadNativeAd(
            this,
            PhoneApp.masterAdList[18].adId1,
            PhoneApp.masterAdList[18],
            1
        )
        AdPreloader.getInstance().loadInterstitialAd(
            this,
            PhoneApp.masterAdList[20].adId1,
            PhoneApp.masterAdList[20],
            1
        )
        lifecycleScope.launch {
            // The half-second delay gives the preload requests made just above time to fill the ad
            // maps before they are checked.
            delay(500)
            // Either branch condition asks for a fresh request: the entry is cleared and the
            // native ad is loaded again.
            if (AppUtils.isAdAllowed(PhoneApp.masterAdList[17]) || PhoneApp.nativeAdMap[PhoneApp.masterAdList[17].adName] == null) {
                PhoneApp.nativeAdMap[PhoneApp.masterAdList[17].adName] = null
                AdPreloader.getInstance().loadNativeAd(
                    this@BigFileScanActivity,
                    PhoneApp.masterAdList[17].adId1,
                    PhoneApp.masterAdList[17],
                    1
                )
                // A fallback native ad from entry 12 is shown only while resumed, when the entry 17 ad is not
                // allowed and its load flag is exactly false, not null.
                if (isResumed && !AppUtils.isAdAllowed(PhoneApp.masterAdList[17])
                    && AdPreloader.loadingFlags[PhoneApp.masterAdList[17].adName] == false
                ) {
                    if (PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName] != null) {
                        isCanceled = true
                        AppUtils.bindBigNativeAd(
                            this@BigFileScanActivity,
                            PhoneApp.masterAdList[12].adName!!,
                            PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName],
                            findViewById<NativeAdView>(R.id.na_big_file_scan_native)
                        )
                    }
                }
            } else {
                // The coroutine resumes after the delay, so the activity may have paused in the
                // meantime; binding happens only while it is still in the foreground.
                if (isResumed) {
                    loadedAdName = PhoneApp.masterAdList[17].adName!!
                    AppUtils.bindBigNativeAd(
                        this@BigFileScanActivity,
                        PhoneApp.masterAdList[17].adName!!,
                        PhoneApp.nativeAdMap[PhoneApp.masterAdList[17].adName],
                        findViewById<NativeAdView>(R.id.na_big_file_scan_native)
                    )
                }
            }
            if (isResumed) {
                // A paused animator carries on from where it was; one that ended in the background,
                // whose end opened nothing, runs again. This runs only after the delay and the ad checks.
                if (scanAnimator != null) {
                    if (!scanAnimator!!.isRunning || (scanAnimator != null && scanAnimator!!.isPaused)) {
                        if (scanAnimator!!.isPaused) scanAnimator!!.resume() else scanAnimator?.start()
                    }
                }
            }
        }
    }

    /**
     * Binds the scan copy, animation layers, and ad callbacks for the selected tool type.
     */
    override fun setupScanView() {
        AppUtils.loadAdConfig()
        // Binding with an empty name and null ad is done before any ad has loaded and sets the
        // native slot to its starting state.
        AppUtils.bindBigNativeAd(
            this,
            "",
            null,
            findViewById<NativeAdView>(R.id.na_big_file_scan_native)
        )
        var scanTime: Int
        // An unknown or missing tool type starts no animation, so the page keeps its default text
        // and the percentage never moves.
        when (scanType) {
            "TOOL_KIT_POWER_SAVING" -> {
                findViewById<TextView>(R.id.tv_big_file_scan_close).text = "Power Saving"
                findViewById<ImageView>(R.id.tv_big_file_num).setImageResource(R.mipmap.ic_app_manager_scan_logo)
                // An interstitial that is not allowed gives the longer scan of 8 rotation seconds,
                // and an allowed one gives 4.
                scanTime = if (!AppUtils.isAdAllowed(PhoneApp.masterAdList[20])) {
                    8
                } else {
                    4
                }
                startScanAnimation(scanTime)
            }

            "TOOL_KIT_BIG_FILE" -> {
                findViewById<ImageView>(R.id.tv_big_file_num).setImageResource(R.mipmap.ic_big_file_scan_logo)
                findViewById<TextView>(R.id.tv_big_file_scan_close).text = "File Manage"
                scanTime = if (!AppUtils.isAdAllowed(PhoneApp.masterAdList[20])) {
                    8
                } else {
                    4
                }
                startScanAnimation(scanTime)
            }

            "TOOL_KIT_NOTIFICATION" -> {
                findViewById<ImageView>(R.id.tv_big_file_num).setImageResource(R.mipmap.ic_big_file_scan_logo)
                findViewById<TextView>(R.id.tv_big_file_scan_close).text = "Notification Manage"
                scanTime = if (!AppUtils.isAdAllowed(PhoneApp.masterAdList[20])) {
                    8
                } else {
                    4
                }
                startScanAnimation(scanTime)
            }

            "TOOL_KIT_APP_MANAGER" -> {
                findViewById<TextView>(R.id.tv_big_file_scan_close).text = "App Manage"
                findViewById<ImageView>(R.id.tv_big_file_num).setImageResource(R.mipmap.ic_app_manager_scan_logo)
                scanTime = if (!AppUtils.isAdAllowed(PhoneApp.masterAdList[20])) {
                    8
                } else {
                    4
                }
                startScanAnimation(scanTime)
            }

            "TOOL_KIT_BATTERY_INFO" -> {
                findViewById<TextView>(R.id.tv_big_file_scan_close).text = "Battery Information"
                findViewById<ImageView>(R.id.tv_big_file_num).setImageResource(R.mipmap.ic_app_manager_scan_logo)
                scanTime = if (!AppUtils.isAdAllowed(PhoneApp.masterAdList[20])) {
                    8
                } else {
                    4
                }
                startScanAnimation(scanTime)
            }

            "TOOL_KIT_CHARGE_HISTORY" -> {
                findViewById<TextView>(R.id.tv_big_file_scan_close).text = "Charge History"
                findViewById<ImageView>(R.id.tv_big_file_num).setImageResource(R.mipmap.ic_app_manager_scan_logo)
                scanTime = if (!AppUtils.isAdAllowed(PhoneApp.masterAdList[20])) {
                    8
                } else {
                    4
                }
                startScanAnimation(scanTime)
            }
        }
        // The callback is stored on the shared preloader and replaces any listener that another
        // screen registered before.
        AdPreloader.adLoadListener =
            BigFileScanAdCallback(this)
        adListener = AdPreloader.adLoadListener
        findViewById<TextView>(R.id.tv_big_file_scan_close).setOnClickListener(
            ScanClickListener(this, 0)
        )
    }

    /**
     * Routes the system back button through the close action.
     */
    override fun onBackPressed() {
        // Back goes through the close button's listener, so both exits share one handler.
        findViewById<TextView>(R.id.tv_big_file_scan_close).callOnClick()
    }

    /**
     * Marks the activity as not resumed so callbacks do not show an ad while it is in the background.
     */
    override fun onPause() {
        super.onPause()
        // Animation end and ad callbacks read this flag, so it must be cleared before the activity
        // leaves the foreground.
        isResumed = false
        if (scanAnimator != null && scanAnimator!!.isRunning()) {
            scanAnimator!!.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (AdPreloader.adLoadListener === adListener) AdPreloader.adLoadListener = null
    }

    /**
     * Starts the rotating scan animation and shows the interstitial ad when it ends.
     *
     * @param scanTime Number of animation repeats, each lasting one second.
     */
    fun startScanAnimation(scanTime: Int) {
        // The background colour shift lasts scanTime seconds, one second shorter than the
        // scanTimes + 1 rotations, so it finishes before the last turn.
        AppUtils.animateToGreen(
            (scanTime * 1000).toLong(),
            findViewById<ConstraintLayout>(R.id.cl_big_file_scan_bg)
        )
        scanAnimator =
            ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_big_file_anima), "rotation", 0f, 360f)
        scanAnimator!!.setDuration(1000)
        // The repeat count adds to the first run, so the animation plays scanTime + 1 rotations; a
        // scanTime of 8 gives nine seconds of spinning.
        scanAnimator!!.setRepeatCount(scanTime)
        // Three listeners are added one after another; on start the first launches the percentage
        // counter.
        scanAnimator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The job is kept so the early-finish path can cancel it.
                scanJob = lifecycleScope.launch {
                    var i = 1
                    while (true) {
                        // Tick interval is (scanTime + 1) seconds split into 120 steps, so 100
                        // ticks cover about five sixths of the run; with scanTime 8 that is 75 ms
                        // per tick and 7.5 s to reach 100%.
                        delay((scanTime + 1) * 1000 / 120L)
                        findViewById<TextView>(R.id.tv_big_file_scan_pro_num).text = "$i%"
                        i++
                        if (i >= 101) break
                    }
                }
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        scanAnimator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {
                // Cancelling the animator still calls onAnimationEnd, so an early stop here goes
                // through the same interstitial and navigation path as a full run.
                animationRepeatCount++
                if (PhoneApp.adCacheMap[PhoneApp.masterAdList[20].adName] != null && animationRepeatCount >= 4) {
                    // The percentage loop is stopped first so it cannot overwrite the forced 100%
                    // that follows.
                    scanJob?.cancel()
                    findViewById<TextView>(R.id.tv_big_file_scan_pro_num).text = "100%"
                    // The half-second pause keeps 100% on screen before the animation is
                    // cancelled; launchWhenStarted holds the cancel while the activity is stopped.
                    lifecycleScope.launchWhenStarted {
                        delay(500)
                        scanAnimator?.cancel()
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
        })
        scanAnimator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // When the animation ends in the background, no ad is shown and no screen is
                // opened, and the activity stays on this page.
                if (isResumed) {
                    AdPreloader.getInstance().showInterstitialAd(
                        this@BigFileScanActivity,
                        PhoneApp.masterAdList[20],
                        PhoneApp.adCacheMap[PhoneApp.masterAdList[20].adName]
                    ) {
                        // Only the six known tool types lead to a screen; any other value,
                        // including a missing extra, just finishes the activity.
                        when (scanType) {
                            "TOOL_KIT_POWER_SAVING" -> {
                                val intent = Intent(
                                    this@BigFileScanActivity,
                                    PowerSavingActivity::class.java
                                )
                                startActivity(intent)
                            }

                            "TOOL_KIT_BIG_FILE" -> {
                                val intent = Intent(
                                    this@BigFileScanActivity,
                                    FileManageActivity::class.java
                                )
                                startActivity(intent)
                            }

                            "TOOL_KIT_BATTERY_INFO" -> {
                                val intent = Intent(
                                    this@BigFileScanActivity,
                                    BatteryInfoActivity::class.java
                                )
                                startActivity(intent)
                            }

                            "TOOL_KIT_APP_MANAGER" -> {
                                val intent = Intent(
                                    this@BigFileScanActivity,
                                    AppManagerActivity::class.java
                                )
                                startActivity(intent)
                            }

                            "TOOL_KIT_CHARGE_HISTORY" -> {
                                val intent = Intent(
                                    this@BigFileScanActivity,
                                    ChargeHistoryActivity::class.java
                                )
                                startActivity(intent)
                            }

                            "TOOL_KIT_NOTIFICATION" -> {
                                val intent = Intent(
                                    this@BigFileScanActivity,
                                    NotificationManagerActivity::class.java
                                )
                                startActivity(intent)
                            }
                        }
                        finish()
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        scanAnimator!!.start()
    }
}
