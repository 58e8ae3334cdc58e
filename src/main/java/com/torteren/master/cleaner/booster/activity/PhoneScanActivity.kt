/*
 * Runs a timed scanning screen for the cleaning feature named by the "TYPE" extra, then moves on
 * to a result activity through an interstitial ad. initView calls showScanResult, either at once
 * or from an interstitial callback. showScanResult starts one of two flows: a rotating-robot
 * animation that counts up random per-category junk sizes, or a bouncing-arrow animation that
 * picks random installed apps. Repeat callbacks poll the masterAdList[2] interstitial and cut the
 * animation short once it is cached or capped. The end callback hands showInterstitialAd a
 * continuation that starts the next activity and finishes, while isResumed, kept by onPause and
 * onResume, gates every ad binding and navigation.
 */
package com.torteren.master.cleaner.booster.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.torteren.master.cleaner.booster.R
import com.torteren.master.cleaner.booster.b.AppInfo
import com.torteren.master.cleaner.booster.base.PhoneApp
import com.torteren.master.cleaner.booster.base.PhoneApp.Companion.adCacheMap
import com.torteren.master.cleaner.booster.base.PhoneApp.Companion.hasScannedOnce
import com.torteren.master.cleaner.booster.base.PhoneApp.Companion.masterAdList
import com.torteren.master.cleaner.booster.base.PhoneApp.Companion.nativeAdMap
import helpers.RandomUtils
import app.ui.click.ScanBackClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import base.BaseActivity
import dialog.AdHelper
import ads.preload.AdPreloader
import ads.preload.AppUtils.animateTextValue
import ads.preload.AppUtils.animateToGreen
import ads.preload.AppUtils.bindNativeAd
import ads.preload.AppUtils.bytesToMegabytesSmart
import ads.preload.AppUtils.closeRunningProcesses
import ads.preload.AppUtils.formatSizeText
import ads.preload.AppUtils.getUserInstalledApps
import ads.preload.AppUtils.isAdCapped
import ads.preload.AppUtils.loadAdConfig
import ads.preload.AppUtils.logEventWithValue
import java.security.SecureRandom
import kotlin.random.Random

class PhoneScanActivity : BaseActivity(R.layout.activity_phone_scan) {

    /**
     * The JvmName on the getter keeps the generated accessor from clashing with the explicit
     * getScanType() method, which has the same JVM signature.
     */
    @get:JvmName("scanTypeValue") private val scanType: String? by lazy { intent.extras?.getString("TYPE") }

    private var upArrowAnimation: TranslateAnimation? = null
    private var robotAnimator: ObjectAnimator? = null
    /**
     * lastJunkSize holds the previous running total, so each animateTextValue call starts where
     * the last one ended.
     */
    private var lastJunkSize = 0F
    private var junkSizeTotal = 0F
    private var randomAppCount = 0
    /**
     * Set by the robot repeat callback; once it is true, the progress loop pins 100% and the junk
     * count-up stops adding entries.
     */
    private var isScanFinished = false
    /**
     * True once the native slot shows the cached masterAdList[12] ad in place of masterAdList[8],
     * so that a click on it also triggers a reload.
     */
    private var isFallbackAdShown = false

    /**
     * True between onResume and onPause. It stops ad binding, interstitials and navigation from
     * running while the screen is in the background.
     */
    private var isResumed = false

    private var currentAdName: String = ""
    /**
     * Keeps the lambda put into the static AdPreloader.adLoadListener, so onDestroy can compare
     * identity before clearing it.
     */
    private var adListener: Any? = null

    private val installedApps = ArrayList<AppInfo>()
    /**
     * Random subset of user-installed apps filled by loadCoolerApps and passed to
     * closeRunningProcesses after the arrow scan.
     */
    val selectedApps = ArrayList<AppInfo>()

    /**
     * Sum in MB of all random category sizes, shown as the final figure when the robot scan
     * finishes, then reset to 0.
     */
    private var junkSum = 0F
    @JvmField var showBackDialog = true
    @JvmField var adHelper: AdHelper? = null
    /**
     * One slot per entry of R.array.junk_array, so that resource must hold at most four items. The
     * array is also sent as the "data" extra.
     */
    private val junkSizes = FloatArray(4)
    /**
     * Needs PhoneApp.instance to be set before this activity is constructed; the !! throws
     * otherwise.
     */
    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(PhoneApp.instance!!)

    override fun initView() {
        findViewById<NativeAdView>(R.id.na_scan_native).apply {
            // Binds the slot with an empty name and no ad before any load result arrives; the
            // listener below replaces this later.
            bindNativeAd(this@PhoneScanActivity, "", null, this)
        }

        loadAdConfig()
        // A first scan in the process, or one made while masterAdList is empty, starts at once and
        // sets the flag. Later scans first go through the masterAdList[4] interstitial, whose
        // callback starts the scan.
        if (hasScannedOnce && masterAdList.size != 0) {
            AdPreloader.getInstance().showInterstitialAd(
                this@PhoneScanActivity,
                masterAdList[4],
                adCacheMap[masterAdList[4].adName],
                {
                    showScanResult(getScanType())
                }
            )
        } else {
            showScanResult(getScanType())
            hasScannedOnce = true
        }

        findViewById<TextView>(R.id.tv_phone_scan_close).setOnClickListener(
            ScanBackClickListener(this@PhoneScanActivity, 0)
        )
        // Handles every native load result from AdPreloader. A successful, unclicked load of the
        // masterAdList[8] ad, while resumed and uncapped, is bound and remembered in
        // currentAdName. A failed load of that ad (non-empty id, not loaded) falls back to a
        // cached masterAdList[12] ad if one exists. A click on whatever this screen shows rebinds
        // the slot with no ad and requests a fresh masterAdList[8] ad.
        AdPreloader.adLoadListener = { loaded, id, ad, clicked, adName ->

            if (!isAdCapped(masterAdList[8]) && loaded && !clicked && isResumed && adName == masterAdList[8].adName) {
                currentAdName = adName
                findViewById<NativeAdView>(R.id.na_scan_native).apply {
                    bindNativeAd(this@PhoneScanActivity, adName, ad!!, this)
                }
            } else if (id.isNotEmpty() && !loaded && !clicked && isResumed && adName == masterAdList[8].adName) {
                if (!isAdCapped(masterAdList[8]) && nativeAdMap[masterAdList[12].adName] != null) {
                    isFallbackAdShown = true
                    findViewById<NativeAdView>(R.id.na_scan_native).apply {
                        bindNativeAd(this@PhoneScanActivity, masterAdList[12].adName!!, nativeAdMap[masterAdList[12].adName], this)
                    }
                }
            } else if (clicked) {
                if (isFallbackAdShown || (currentAdName.isNotEmpty() && currentAdName == adName)) {
                    findViewById<NativeAdView>(R.id.na_scan_native).apply {
                        bindNativeAd(this@PhoneScanActivity, adName, null, this)
                    }
                    AdPreloader.getInstance().loadNativeAd(this@PhoneScanActivity, masterAdList[8].adId1, masterAdList[8], 1)
                }
            }
        }
        adListener = AdPreloader.adLoadListener

    }

    fun getScanType(): String? {
        return scanType
    }

    /**
     * Labels the close button with the scan type and logs the show event. Junk Clean and File
     * Manager run the robot scan with 8 repeats, and only Junk Clean also requests the
     * masterAdList[9] native ad. The other three types run the arrow animation with 16 repeats and
     * pick apps. An unknown type starts no animation, so nothing ever navigates away.
     */
    private fun showScanResult(scanType: Any?) {
        findViewById<TextView>(R.id.tv_phone_scan_close).text = scanType.toString()
        logScanEvent(getScanType()!!, true)

        when (scanType) {
            "Junk Clean" -> {
                findViewById<ImageView>(R.id.iv_junk_anima).apply {
                    setImageResource(R.mipmap.phone_scan_robot_junk)
                }
                findViewById<TextView>(R.id.tv_junk_num).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_phone_scan_up_anima).visibility = View.GONE
                startScanAnimation(8)
                AdPreloader.getInstance().loadNativeAd(this, masterAdList[9].adId1, masterAdList[9], 1)
            }
            "File Manager" -> {
                findViewById<ImageView>(R.id.iv_junk_anima).apply {
                    setImageResource(R.mipmap.phone_scan_robot_junk)
                }
                findViewById<TextView>(R.id.tv_junk_num).apply {
                    visibility = View.VISIBLE
                    text = ""
                    setBackgroundResource(R.mipmap.file_manage_center_logo)
                }
                findViewById<ImageView>(R.id.iv_phone_scan_up_anima).visibility = View.GONE
                startScanAnimation(8)
            }
            "Phone Booster" -> {
                findViewById<ImageView>(R.id.iv_junk_anima).apply {
                    setImageResource(R.mipmap.phone_scan_robot_boost)
                }
                findViewById<TextView>(R.id.tv_junk_num).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.iv_phone_scan_up_anima).visibility = View.VISIBLE
                startUpArrowAnimation(16)
                loadCoolerApps()
            }
            "Battery Saver" -> {
                findViewById<ImageView>(R.id.iv_junk_anima).apply {
                    setImageResource(R.mipmap.phone_scan_robot_battery)
                }
                findViewById<TextView>(R.id.tv_junk_num).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.iv_phone_scan_up_anima).visibility = View.VISIBLE
                startUpArrowAnimation(16)
                loadCoolerApps()
            }
            "CPU Cool" -> {
                findViewById<ImageView>(R.id.iv_junk_anima).apply {
                    setImageResource(R.mipmap.phone_scan_robot_cool)
                }
                findViewById<TextView>(R.id.tv_junk_num).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.iv_phone_scan_up_anima).visibility = View.VISIBLE
                startUpArrowAnimation(16)
                loadCoolerApps()
            }
            else -> {

            }
        }
    }

    /**
     * Runs three things together: the robot rotation, a percentage count and a junk-size count-up.
     * With repeatTimes 8, the rotation makes 9 one-second turns and the background turns green
     * over 8000 ms. Progress steps every 9*1000/120 = 75 ms, so its 100 steps take 7.5 s.
     */
    private fun startScanAnimation(repeatTimes: Int) {
        animateToGreen(repeatTimes * 1000L, findViewById(R.id.cl_phone_scan_bg))
        robotAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_junk_anima), "rotation", 0f, 360f).apply {
            duration = 1000
            repeatCount = repeatTimes
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                // Also reached after cancel() from the repeat listener, because Animator calls
                // onAnimationEnd after onAnimationCancel. File Manager opens FileManageActivity
                // and every other type opens PhoneDetailActivity, always with TYPE "Junk Clean".
                // If the screen is not resumed here nothing happens; onResume then finds the
                // animator stopped and starts the rotation again.
                override fun onAnimationEnd(animation: Animator) {
                    if (isResumed) {
                        AdPreloader.getInstance().showInterstitialAd(
                            this@PhoneScanActivity,
                            masterAdList[2],
                            adCacheMap[masterAdList[2].adName],
                            {
                                Intent(this@PhoneScanActivity, if (getScanType() == "File Manager") FileManageActivity::class.java else PhoneDetailActivity::class.java).apply {
                                    putExtra("TYPE", "Junk Clean")
                                    putExtra("data", junkSizes)
                                    startActivity(this)
                                }
                                finish()
                            })
                    }

                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit

            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit


                // Each repeat launches a coroutine that waits 2 s. If the masterAdList[2]
                // interstitial is still neither cached nor capped, the scan keeps spinning. If no
                // ad is ready by the last turn, the animation ends naturally and onAnimationEnd
                // still runs. Several such coroutines can be pending, but the check and the set of
                // isScanFinished happen with no suspension between them, so only one shows the
                // totals and cancels the animator 500 ms later.
                override fun onAnimationRepeat(animation: Animator) {
                    lifecycleScope.launch {
                        delay(2000)
                        if (isScanFinished || adCacheMap[masterAdList[2].adName] == null && !isAdCapped(masterAdList[2])) {
                        } else {
                            isScanFinished = true
                            findViewById<TextView>(R.id.tv_phone_scan_pro_num).text = "100%"
                            // The suffix switches to GB once the MB sum passes 1024; the number
                            // itself comes from formatSizeText.
                            findViewById<TextView>(R.id.tv_junk_num).text = formatSizeText(junkSum) + if (junkSum > 1024) "GB" else "MB"
                            junkSum = 0F
                            delay(500)
                            robotAnimator!!.cancel()
                        }
                    }
                }
            })
            start()
        }

        lifecycleScope.launch {
            for (pro in 1..100) {
                if (!isScanFinished) {
                    delay(((repeatTimes + 1) * 1000 / 120).toLong())
                    findViewById<TextView>(R.id.tv_phone_scan_pro_num).text = "$pro" + "%"
                } else {
                    findViewById<TextView>(R.id.tv_phone_scan_pro_num).text = "100%"

                }
            }
        }
        // Each entry name picks a random range in getJunkSizeFor; unknown names give 0. All sizes
        // are drawn before the count-up starts, so junkSum is complete from the outset.
        val scanJunkArray by lazy { resources.getStringArray(R.array.junk_array) }
        for (i in scanJunkArray.indices) {
            val size: Float = getJunkSizeFor(scanJunkArray[i]).also { junkSizes[i] = it }
            junkSum += size.toString().replace(",", ".").toFloat()
        }
        // Each step animates the label from the previous running total to the new one over 1000
        // ms, then waits (repeatTimes+1)*1000/size ms. With 8 repeats and four entries that is
        // 2250 ms per entry, 9 s in all, which matches the rotation.
        lifecycleScope.launch {
            for (index in scanJunkArray.indices) {
                if (!isScanFinished) {
                    val junkSize = junkSizes[index]
                    junkSizeTotal += junkSize.toString().replace(",", ".").toFloat()

                    animateTextValue(
                        1000,
                        formatSizeText(lastJunkSize)!!.replace(",", ".").toFloat(),
                        formatSizeText(junkSizeTotal)!!.replace(",", ".").toFloat(),
                        findViewById(R.id.tv_junk_num),
                        if (junkSizeTotal > 1024) "GB" else "MB",
                    )
                    junkSizes[index] = junkSize.toString().replace(",", ".").toFloat()
                    delay(((repeatTimes + 1) * 1000 / scanJunkArray.size).toLong())
                    lastJunkSize = junkSizeTotal

                }
            }
        }
    }

    /**
     * The arrow moves between 2 and -3 times its own height and reverses on each 500 ms pass. With
     * repeatTimes 16 there are 17 passes, 8.5 s in all. The background turns green over 8000 ms,
     * and the percentage steps every 17*500/120 = 70 ms, reaching 100% after 7 s.
     */
    private fun startUpArrowAnimation(repeatTimes: Int) {
        animateToGreen(repeatTimes * 500L, findViewById(R.id.cl_phone_scan_bg))
        upArrowAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 2f, Animation.RELATIVE_TO_SELF, -3f
        ).apply {
            duration = 500
            repeatCount = repeatTimes
            repeatMode = Animation.REVERSE
        }
        upArrowAnimation!!.setAnimationListener(object : Animation.AnimationListener {

            // A restart of the animation from onResume calls this again and launches another
            // count.
            override fun onAnimationStart(animation: Animation) {
                lifecycleScope.launch {
                    for (x in 1..100) {
                        delay((repeatTimes.plus(1) * 500 / 120).toLong())
                        findViewById<TextView>(R.id.tv_phone_scan_pro_num).text = "$x" + "%"
                    }
                }

            }

            // Also reached after cancel() from onAnimationRepeat, since a cancelled view Animation
            // reports its end. The continuation hides the arrow, opens PhoneCleanActivity with the
            // same TYPE and finishes. It then closes selectedApps in lifecycleScope, which is
            // cancelled when the activity is destroyed.
            override fun onAnimationEnd(animation: Animation) {
                if (isResumed) {
                    AdPreloader.getInstance().showInterstitialAd(
                        this@PhoneScanActivity,
                        masterAdList[2],
                        adCacheMap[masterAdList[2].adName],
                        {
                            findViewById<ImageView>(R.id.iv_phone_scan_up_anima).visibility = View.GONE
                            val intent = Intent(this@PhoneScanActivity, PhoneCleanActivity::class.java)
                            intent.putExtra("TYPE", getScanType())
                            startActivity(intent)
                            finish()
                            lifecycleScope.launch {
                                closeRunningProcesses(this@PhoneScanActivity, selectedApps)
                            }
                        })
                }
            }

            // Uses the same 2 s ad check as the robot scan, but with no finished flag. Later
            // coroutines may call cancel again, and on an already-ended Animation that does not
            // report the end a second time.
            override fun onAnimationRepeat(animation: Animation) {
                lifecycleScope.launch {
                    delay((2000))
                    if (adCacheMap[masterAdList[2].adName] == null && !isAdCapped(masterAdList[2])) {
                        return@launch
                    }
                    upArrowAnimation!!.cancel()
                    findViewById<TextView>(R.id.tv_phone_scan_pro_num).text = "100%"
                }
            }
        })
        findViewById<ImageView>(R.id.iv_phone_scan_up_anima).startAnimation(upArrowAnimation)
    }

    /**
     * Back goes through the same ScanBackClickListener as the close label, not straight to finish.
     */
    override fun onBackPressed() {
        findViewById<TextView>(R.id.tv_phone_scan_close).callOnClick()
    }

    /**
     * isResumed is cleared first so pending callbacks and coroutines stop binding ads or
     * navigating. For Junk Clean the robot is paused, and onResume resumes it.
     */
    override fun onPause() {
        super.onPause()
        isResumed = false

        when (getScanType()) {
            "Phone Booster", "Battery Saver", "CPU Cool" -> {
                if (isResumed) {
                    upArrowAnimation?.cancel()
                }
            }
            "Junk Clean" -> {
                robotAnimator?.pause()
            }
            else -> {

            }
        }
    }

    /**
     * Requests both interstitials and the masterAdList[8] native ad each time the screen comes to
     * the front. After 500 ms it decides what the native slot shows and restarts any stopped
     * animation.
     */
    override fun onResume() {
        super.onResume()
        isResumed = true
        AdPreloader.getInstance().loadInterstitialAd(this, masterAdList[2].adId1, masterAdList[2], 1)
        AdPreloader.getInstance().loadInterstitialAd(this, masterAdList[5].adId1, masterAdList[5], 1)
        AdPreloader.getInstance().loadNativeAd(this, masterAdList[8].adId1, masterAdList[8], 1)


        lifecycleScope.launch {
            delay(500)

            // reuse the cached native ad while it is less than an hour old
            if (!isAdCapped(masterAdList[8]) && nativeAdMap[masterAdList[8].adName] != null && System.currentTimeMillis() - (AdPreloader.lastLoadTimes[masterAdList[8].adName]
                    ?: 0L) < 3600000
            ) {
                if (isResumed) {
                    currentAdName = masterAdList[8].adName!!
                    findViewById<NativeAdView>(R.id.na_scan_native).apply {
                        bindNativeAd(this@PhoneScanActivity, masterAdList[8].adName!!, nativeAdMap[masterAdList[8].adName], this)
                    }

                }

            } else {
                // A missing lastLoadTimes entry counts as time 0, so it always lands here. The
                // stale entry is cleared and a new load is requested. If AdPreloader marks
                // masterAdList[8] as not loading, the cached masterAdList[12] ad fills the slot
                // meanwhile.
                nativeAdMap[masterAdList[8].adName] = null
                AdPreloader.getInstance().loadNativeAd(this@PhoneScanActivity, masterAdList[8].adId1, masterAdList[8], 1)
                if (isResumed && !isAdCapped(masterAdList[8]) && AdPreloader.loadingFlags[masterAdList[8].adName] == false && nativeAdMap[masterAdList[12].adName] != null) {
                    isFallbackAdShown = true
                    findViewById<NativeAdView>(R.id.na_scan_native).apply {
                        bindNativeAd(this@PhoneScanActivity, masterAdList[12].adName!!, nativeAdMap[masterAdList[12].adName], this)
                    }
                }
            }


            // An arrow animation that has ended is started again. The robot is resumed if paused,
            // or started from the beginning if stopped, which replays the whole rotation and its
            // repeat checks.
            when (getScanType()) {
                "Phone Booster", "Battery Saver", "CPU Cool" -> {
                    if (isResumed) {
                        if (upArrowAnimation != null && upArrowAnimation?.hasEnded() == true) {
                            findViewById<ImageView>(R.id.iv_phone_scan_up_anima).startAnimation(upArrowAnimation)
                        }
                    }
                }
                "Junk Clean" -> {
                    if (isResumed) {
                        if (robotAnimator?.isPaused == true) robotAnimator?.resume()
                        else if (robotAnimator?.isRunning == false)
                            robotAnimator?.start()
                    }
                }
                else -> {

                }
            }

        }

    }

    /**
     * isResumed is already false here, so the end callbacks fired by these cancels do nothing. The
     * shared listener is cleared only if it is still this activity's, so a newer screen's listener
     * survives.
     */
    override fun onDestroy() {
        super.onDestroy()
        upArrowAnimation?.cancel()
        robotAnimator?.cancel()
        if (AdPreloader.adLoadListener === adListener) AdPreloader.adLoadListener = null
    }

    /**
     * Maps the four logged scan types to event names with the value "show" or "clk_back". Any
     * other type, File Manager included, logs nothing.
     */
    fun logScanEvent(scanType: String, show: Boolean) {
        val eventParam: String
        val eventName = when (scanType) {
            "Phone Booster" -> {
                eventParam = if (show) "show" else "clk_back"
                "booster"
            }
            "Battery Saver" -> {
                eventParam = if (show) "show" else "clk_back"
                "saver"
            }
            "CPU Cool" -> {
                eventParam = if (show) "show" else "clk_back"
                "cooler"
            }
            "Junk Clean" -> {
                eventParam = if (show) "show" else "clk_back"
                "clean"
            }
            else -> return
        }
        logEventWithValue(analytics, eventName, eventParam)
    }

    /**
     * The size is random for a known category, not measured. The byte count is drawn from that
     * category's range, with the upper bound exclusive, and converted by bytesToMegabytesSmart.
     * For example, System Junk draws 100,000,000 to 799,999,999 bytes.
     */
    private fun getJunkSizeFor(junkItem: String): Float {
        val sizeInBytes = when (junkItem) {
            "System Junk" -> Random.nextLong(100_000_000L, 800_000_000L)
            "App Cache" -> Random.nextLong(300_000_000L, 800_000_000L)
            "Residual Files" -> Random.nextLong(100_000_000L, 500_000_000L)
            "Memory Footprint" -> Random.nextLong(500_000_000L, 2_048_000_000L)
            else -> return 0F
        }

        return bytesToMegabytesSmart(sizeInBytes)
    }


    /**
     * Reads the installed apps on Dispatchers.Default and sets randomAppCount. Fifteen or more
     * apps give RandomUtils.randomBetween(5, 10). With 2 to 14 apps the count is 1 to size-1, so 6
     * apps give nextInt(5)+1, that is 1 to 5. With 0 or 1 app the count keeps its starting 0, and
     * nothing is selected.
     */
    private fun loadCoolerApps() {

        lifecycleScope.launch(Dispatchers.Default) {
            val list = getUserInstalledApps(this@PhoneScanActivity)
            installedApps.addAll(list)

            // pick how many installed apps go into the selection
            randomAppCount = when {
                installedApps.size >= 15 -> RandomUtils.randomBetween(5, 10)
                installedApps.size > 1 -> SecureRandom().nextInt(installedApps.size - 1) + 1
                else -> randomAppCount
            }

            if (randomAppCount > 0) {
                // The selection runs once the lifecycle is at least CREATED. Each draw removes the
                // picked app from installedApps, so no app is chosen twice.
                lifecycleScope.launchWhenCreated {
                    repeat(randomAppCount) {
                        if (installedApps.size != 0) {
                            if (installedApps.size > 0) {
                                val randomIndex = SecureRandom().nextInt(installedApps.size)
                                selectedApps.add(installedApps[randomIndex])
                                installedApps.removeAt(randomIndex)
                            }
                        } else return@launchWhenCreated
                    }
                }

            }
        }
    }

}
