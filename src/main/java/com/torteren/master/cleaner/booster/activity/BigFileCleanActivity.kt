/*
 * Shows a cleaning screen that spins an icon while a percentage counts down, deletes the listed
 * files when opened for big files, and then plays a success scale animation, all while keeping a
 * native ad slot filled. onResume picks the variant from the "TYPE" extra and starts the rotation
 * through startScanAnimation. After a short delay it either binds the configured native ad,
 * reloads it, or shows a cached fallback ad. initView installs a shared ad-load listener that
 * rebinds the slot as loads succeed, fail or are clicked. isResumed is set in onResume and cleared
 * in onPause, and it gates the UI changes made by coroutines and listeners.
 */
package com.torteren.master.cleaner.booster.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import app.ui.click.BigFileCleanAnimListener
import com.torteren.master.cleaner.booster.R
import com.torteren.master.cleaner.booster.base.PhoneApp
import ads.preload.AdPreloader
import ads.preload.AppUtils
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import base.BaseActivity

class BigFileCleanActivity : BaseActivity(R.layout.activity_big_file_clean) {


    /**
     * Created in startScanAnimation, paused in onPause, and restarted by the delayed check at the
     * end of onResume.
     */
    private var rotationAnimator: ObjectAnimator? = null
    private var successScaleAnimation: ScaleAnimation? = null
    @JvmField var isResumed = false
    /**
     * Set whenever the entry-12 ad is bound; a later click callback then clears the slot and
     * reloads entry 19, whatever ad name was clicked.
     */
    private var hasShownFallbackAd = false
    /**
     * Counts rotation repeats across every animator this activity starts, so it is not reset when
     * a later resume builds a new one.
     */
    private var repeatCounter = 0
    /**
     * Set when the configured ad is bound in onResume; the next resume that finds the ad unusable
     * only clears this flag instead of reloading.
     */
    private var isAdLoadPending = false
    /**
     * Keeps the listener installed in initView so onDestroy can compare it by identity.
     */
    private var adListener: Any? = null

    /**
     * Read only in onResume; any value other than the two handled strings leaves the label, the
     * rotation and the deletion untouched.
     */
    @JvmField val pathType = lazy {
        intent?.extras?.getString("TYPE")
    }

    private var progressJob: Job? = null
    private val fileListLazy = lazy { intent.extras?.getStringArrayList(FileManageActivity.DELETE_LIST_KEY) }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so each return to the screen asks for the
        // interstitial again.
        AdPreloader.getInstance().loadInterstitialAd(this, PhoneApp.masterAdList[21].adId1, PhoneApp.masterAdList[21], 1)        //预加载广告
        isResumed = true
        val clBigFileCleanBg = findViewById<ConstraintLayout>(R.id.cl_big_file_clean_bg)
        AppUtils.animateToRed(4000, clBigFileCleanBg)
        // This branch reruns on every resume, so coming back starts a new rotation and, for big
        // files, another deletion pass; paths already deleted are no longer files and are skipped.
        when (pathType.value) {
            "TOOL_KIT_APP_MANAGER" -> {
                findViewById<TextView>(R.id.tv_big_file_clean_pro_tip).text = "Clean App Cache"
                // isResumed was set true just above, so this check always passes here.
                if (isResumed) startScanAnimation(R.mipmap.ic_app_manager_scan_logo, 8, false)
            }

            "TOOL_KIT_BIG_FILE" -> {
                findViewById<TextView>(R.id.tv_big_file_clean_pro_tip).text = "Clean File"
                startScanAnimation(R.mipmap.ic_big_file_scan_logo, 8, false)
                // Empty paths and non-files are skipped, and delete()'s result is ignored. Each
                // path has its own try, so an exception on one path does not stop the rest.
                lifecycleScope.launch {
                    if (!fileListLazy.value.isNullOrEmpty()) {
                        fileListLazy.value.orEmpty().forEach {
                            try {
                                if (it.isEmpty()) return@forEach
                                val file = File(it)
                                if (file.isFile) file.delete()
                            } catch (e: Exception) {
                                e.toString()
                            }
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {                   //加载广告
            // The ad decision and the rotation restart below both wait 500 ms after resume.
            delay(500)
            val configAdObj = PhoneApp.masterAdList[19]
            //1.判断是否过期
            val lastAdTime = AdPreloader.lastLoadTimes[configAdObj.adName] ?: 0L
            // Example: with no recorded load time the value falls back to 0L, so the difference is
            // the whole current epoch time and the ad counts as expired, which forces the reload
            // branch.
            val isOverOneHour = System.currentTimeMillis() - lastAdTime >= 3600000L
            //2.判断是否有可显示广告
            if (AppUtils.isAdCapped(configAdObj) || PhoneApp.nativeAdMap[configAdObj.adName] == null || isOverOneHour) {
                // The reload branch clears the cached ad and starts a new load. Meanwhile the
                // cached entry-12 ad is shown only if entry 19 is not capped and its loading flag
                // is exactly false; a missing flag (null) does not match.
                if (!isAdLoadPending) {
                    //1.清空旧广告缓存
                    PhoneApp.nativeAdMap[configAdObj.adName] = null
                    //2.尝试重新加载
                    AdPreloader.getInstance().loadNativeAd(this@BigFileCleanActivity, configAdObj.adId1, configAdObj, 1)
                    //3.如果当前广告不可显示
                    if (!AppUtils.isAdCapped(PhoneApp.masterAdList[19])) {
                        //检查processBar广告
                        if (isResumed && AdPreloader.loadingFlags[configAdObj.adName] == false && PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName] != null) {
                            hasShownFallbackAd = true
                            //展示process bar广告
                            AppUtils.bindNativeAd(
                                this@BigFileCleanActivity, PhoneApp.masterAdList[12].adName!!, PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName], findViewById(R.id.na_big_file_clean_native)
                            )
                        }
                    }
                } else {
                    //上次已显示广告，重置标记
                    isAdLoadPending = false
                }
            } else if (isResumed) {
                //显示广告
                isAdLoadPending = true
                // Recorded so that a later click on this same ad name makes the listener clear the
                // slot and reload.
                currentAdName = configAdObj.adName!!
                AppUtils.bindNativeAd(
                    this@BigFileCleanActivity, configAdObj.adName!!, PhoneApp.nativeAdMap[configAdObj.adName], findViewById(R.id.na_big_file_clean_native)
                )
            }
            // start() restarts from the beginning and fires onAnimationStart again, which launches
            // a new countdown. The isRunning == false test also matches an animator that has
            // ended, not only a paused one.
            if (isResumed && (rotationAnimator?.isRunning == false || rotationAnimator?.isPaused == true)) rotationAnimator?.start()
        }
    }

    /**
     * Binds a null ad to the slot first, then replaces the shared AdPreloader.adLoadListener, so
     * any listener installed earlier stops getting callbacks.
     */
    override fun initView() {
        AppUtils.loadAdConfig()
        AppUtils.bindNativeAd(this, "", null, findViewById(R.id.na_big_file_clean_native))
        // Success for entry 19 while resumed and not capped binds that ad. A failure for entry 19
        // with a non-empty id falls back to the cached entry-12 ad. A click clears and reloads,
        // but only if the fallback was shown or the clicked name matches currentAdName.
        AdPreloader.adLoadListener = { isLoad, id, ad, clicked, adName ->
            //1.如果配置广告加载成功
            if (AppUtils.isAdCapped(PhoneApp.masterAdList[19]).not() && isLoad && !clicked && isResumed && adName == PhoneApp.masterAdList[19].adName) {
                currentAdName = adName
                // A success callback for entry 19 must pass a non-null ad, because ad!! throws on
                // null.
                AppUtils.bindNativeAd(this@BigFileCleanActivity, adName, ad!!, findViewById(R.id.na_big_file_clean_native))
            }
            //2.如果配置广告加载失败，但是process bar广告已加载
            else if (id.isNotEmpty() && !isLoad && !clicked && adName == PhoneApp.masterAdList[19].adName && !AppUtils.isAdCapped(PhoneApp.masterAdList[19]) && PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName] != null) {
                //标记已显示process bar广告
                hasShownFallbackAd = true
                //展示process bar广告
                AppUtils.bindNativeAd(
                    this@BigFileCleanActivity,
                    PhoneApp.masterAdList[12].adName!!, PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName],
                    findViewById(R.id.na_big_file_clean_native)
                )
            }
            //3.如果当前广告已成功显示 或者当前广告为后面设置的广告
            else if (clicked) {
                if (hasShownFallbackAd || (currentAdName.isNotEmpty() && currentAdName == adName)) {
                    //清空广告 并尝试加载
                    AppUtils.bindNativeAd(this@BigFileCleanActivity, adName, null, findViewById(R.id.na_big_file_clean_native))
                    AdPreloader.getInstance().loadNativeAd(this@BigFileCleanActivity, PhoneApp.masterAdList[19].adId1, PhoneApp.masterAdList[19], 1)
                }
            }
        }
        adListener = AdPreloader.adLoadListener

        findViewById<TextView>(R.id.tv_big_file_clean_close).setOnClickListener { finish() }
    }

    /**
     * Routes Back through the close button's handler, which calls finish(); super.onBackPressed()
     * is not called.
     */
    override fun onBackPressed() {
        findViewById<TextView>(R.id.tv_big_file_clean_close).callOnClick()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        if (rotationAnimator?.isRunning == true) rotationAnimator?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the listener only if it is still this activity's own, so a listener installed
        // later by another screen is kept.
        if (AdPreloader.adLoadListener === adListener) AdPreloader.adLoadListener = null
    }

    private var currentAdName = ""

    /**
     * Each turn takes 1000 ms and repeatCount adds animaCount turns, so 8 gives 9 turns, about 9
     * s, unless the repeat listener ends it early.
     */
    private fun startScanAnimation(logoId: Int, animaCount: Int, clockwise: Boolean) {
        findViewById<ImageView>(R.id.tv_big_file_clean_logo).setImageResource(logoId)
        // With clockwise false the icon turns from 360° down to 0°, which is counterclockwise. With
        // clockwise true it turns clockwise.
        rotationAnimator = if (clockwise.not()) ObjectAnimator.ofFloat(findViewById(R.id.iv_big_file_clean_anima), "rotation", 360f, 0f)
        else ObjectAnimator.ofFloat(findViewById(R.id.iv_big_file_clean_anima), "rotation", 0f, 360f)
        rotationAnimator?.duration = 1000
        rotationAnimator?.repeatCount = animaCount
        //动画开始时倒数进度百分比
        rotationAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                // index runs from 1 to 100, so the label goes from 99% down to 0% at 66 ms a step,
                // about 6.6 s, which is shorter than a full 9-turn spin.
                progressJob = lifecycleScope.launch {
                    for (index in 1..100) {
                        delay(66)
                        findViewById<TextView>(R.id.tv_big_file_clean_pro_num).text = "${100 - index}%"
                    }
                }
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })

        //动画次数够且插屏广告已加载时提前结束动画
        rotationAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
                // Example: the fourth repeat comes about 4 s in. If the interstitial is cached by
                // then, the countdown stops, the label jumps to 100%, and the spin is cancelled
                // 500 ms later. Cancelling still calls onAnimationEnd, so the success UI follows.
                repeatCounter++
                if (repeatCounter >= 4 && PhoneApp.adCacheMap[PhoneApp.masterAdList[21].adName] != null) {
                    progressJob?.cancel()
                    findViewById<TextView>(R.id.tv_big_file_clean_pro_num).text = "100%"
                    // launchWhenStarted suspends while the activity is stopped, so the cancel
                    // waits until the screen is started again.
                    lifecycleScope.launchWhenStarted {
                        delay(500)
                        rotationAnimator?.cancel()
                    }
                }
            }

            override fun onAnimationEnd(animator: Animator) {
                //当播放完分析动画后修改UI
                if (isResumed) {        //判断是否可见
                    findViewById<ImageView>(R.id.tv_big_file_clean_logo).visibility = View.GONE
                    findViewById<Group>(R.id.big_file_group_num).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tv_big_file_optimi_success).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_big_file_optimi_success_num).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_big_file_clean_anima).setImageResource(R.mipmap.phone_master_clean_success)
                    // Grows the icon from 10% to full size around its own centre over one second;
                    // BigFileCleanAnimListener receives the animation's callbacks.
                    successScaleAnimation = ScaleAnimation(0.1f, 1.0f, 0.1f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                    successScaleAnimation?.duration = 1000L
                    successScaleAnimation?.setAnimationListener(BigFileCleanAnimListener(this@BigFileCleanActivity))
                    findViewById<ImageView>(R.id.iv_big_file_clean_anima).startAnimation(successScaleAnimation)
                }
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationStart(animator: Animator) {}
        })
        rotationAnimator?.start()
    }
}
