/*
 * Runs a timed cleaning screen whose mode comes from the intent's TYPE extra. Junk Clean and
 * Battery Saver spin an image with an ObjectAnimator, and the other modes loop a Lottie animation;
 * when the spin ends while the screen is resumed, showCleanSuccess swaps in the success view. A
 * native ad slot is filled two ways: onResume binds a fresh cached ad or a fallback and requests a
 * new one, and a global AdPreloader listener, installed in initView, binds later load, failure and
 * click results. The resumed flag, set in onResume and cleared in onPause, gates both the ad
 * binding and the success screen.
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
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.nativead.NativeAdView
import ads.preload.AdPreloader
import ads.preload.AppUtils.animateTextValue
import ads.preload.AppUtils.animateToRed
import ads.preload.AppUtils.bindNativeAd
import ads.preload.AppUtils.formatSizeText
import ads.preload.AppUtils.isAdCapped
import ads.preload.AppUtils.loadAdConfig
import app.ui.click.batterySaverProgress
import app.ui.click.boosterProgress
import app.ui.click.CleanBackClickListener
import app.ui.click.junkCleanProgress
import app.ui.click.PhoneCleanLottieListener
import app.ui.click.PhoneCleanAnimationListener
import com.torteren.master.cleaner.booster.R
import com.torteren.master.cleaner.booster.base.PhoneApp
import base.BaseActivity
import dialog.AdHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PhoneCleanActivity :BaseActivity(R.layout.activity_phone_clean) {
    /**
     * Spin for Junk Clean and Battery Saver, created by startRotateAnim; it stays null in the
     * Lottie modes, so every use goes through a safe call.
     */
    var animator: ObjectAnimator?=null
    /**
     * Null until showCleanSuccess runs, so a non-null value also means success is already on
     * screen; onResume checks it to avoid restarting a finished animation.
     */
    var scaleAnimation: ScaleAnimation?=null
    /**
     * True only between onResume and onPause; ad callbacks and the spin's end ignore events while
     * it is false.
     */
    var resumed = false


    /**
     * Size from the CLEAN_NUM extra; values above 1024 are labelled GB, otherwise MB.
     */
    var cleanSize = 0f
    // Set when the fallback native ad has been shown
    var nativeAdShown=false
    /**
     * Keeps the listener this screen installed so onDestroy can tell whether the global slot still
     * holds it.
     */
    private var adListener: Any? = null
    var count=0

    override fun initView() {
        if(type=="Junk Clean"){
            startRotateAnim(R.mipmap.phone_master_clean_now,8,false)
            findViewById<TextView>(R.id.tv_phone_clean_pro_tip).text = "Cleaning System cache"
             // Throws if the intent has no extras at all; a missing CLEAN_NUM key gives 0f
             // instead.
             cleanSize = intent.extras?.getFloat("CLEAN_NUM")!!
            findViewById<TextView>(R.id.tv_phone_clean_num).text=formatSizeText(cleanSize)+if(cleanSize>1024) "GB" else "MB"
            findViewById<TextView>(R.id.tv_phone_clean_pro_num).text="100%"

            // Turns a comma decimal separator into a dot so toFloat can parse the formatted text,
            // e.g. "1,5" becomes 1.5; formatSizeText returning null throws here.
            val num=formatSizeText(cleanSize)!!.replace(",",".").toFloat()

            // The unit suffix flips at 1024, as in the static text above.
            animateTextValue(5000L,num,0f, findViewById<TextView>(R.id.tv_phone_clean_num),if(cleanSize>1024) "GB" else "MB")
            lifecycleScope.launch { junkCleanProgress(this@PhoneCleanActivity) }
        }else if(type=="Battery Saver"){
            val textView = findViewById<TextView>(R.id.tv_phone_clean_num)
            textView.setBackgroundResource(R.mipmap.phone_master_clean_battery_logo)
            // Clockwise spin (0 to 360) with 8 repeats, so nine 1-second turns, the same length as
            // Junk Clean's counter-clockwise spin.
            startRotateAnim(R.mipmap.phone_master_clean_battery_anima,8,true)
            findViewById<LottieAnimationView>(R.id.lottie_clean).visibility=View.INVISIBLE
            findViewById<TextView>(R.id.tv_phone_clean_pro_tip).text = "Turn off power-hungry programs\u2026"
            lifecycleScope.launch { batterySaverProgress(this@PhoneCleanActivity) }
        }else{
            // The remaining modes need a type
            type!!
            findViewById<TextView>(R.id.tv_phone_clean_num).visibility=View.INVISIBLE
            findViewById<ImageView>(R.id.iv_phone_clean_anima).visibility=View.INVISIBLE
            if(type=="Phone Booster"){
                findViewById<TextView>(R.id.tv_phone_clean_pro_tip).text="Mobile phone accelerating"
                findViewById<LottieAnimationView>(R.id.lottie_clean).setAnimation("boost.json")
            }else if(type=="CPU Cool"){
                findViewById<TextView>(R.id.tv_phone_clean_pro_tip).text = "Cooling down the phone..."
                findViewById<LottieAnimationView>(R.id.lottie_clean).setAnimation("cooler.json")
            }
            // A repeat count of 4 plays the Lottie clip five times in all.
            findViewById<LottieAnimationView>(R.id.lottie_clean).setRepeatCount(4)
            findViewById<LottieAnimationView>(R.id.lottie_clean).playAnimation()
            findViewById<LottieAnimationView>(R.id.lottie_clean).addAnimatorListener(PhoneCleanLottieListener(this))
            findViewById<TextView>(R.id.tv_phone_clean_num).visibility=View.GONE
            findViewById<TextView>(R.id.tv_phone_clean_pro_num).text="0/0"
            lifecycleScope.launch {boosterProgress(this@PhoneCleanActivity) }
        }
        loadAdConfig()
        val phoneCleanNa = findViewById<NativeAdView>(R.id.na_clean_native)
        bindNativeAd(this@PhoneCleanActivity, "", null, phoneCleanNa)
        animateToRed(4000L, findViewById<ConstraintLayout>(R.id.cl_phone_clean_bg))
        // onBackPressed routes through this listener, so the close button and the back key share
        // one handler.
        findViewById<TextView>(R.id.tv_phone_clean_close).setOnClickListener(CleanBackClickListener(this, 0))

        // Use the global ad loaded listener to get notified when ads are loaded (or load failed).
        AdPreloader.adLoadListener=callback@{ loaded, id, ad, clicked, adName ->
            if (loaded && !clicked&&resumed) {
                // Only loads for slot 10 are bound here; lastAdType records the name so a later
                // click on that ad is recognised below.
                if(adName==  PhoneApp.masterAdList[10].adName){
                lastAdType=adName
                val phoneCleanNa = findViewById<NativeAdView>(R.id.na_clean_native)
                bindNativeAd(this@PhoneCleanActivity, adName, ad!!, phoneCleanNa)
                return@callback}
            }
            // A non-empty id with neither loaded nor clicked marks a failed load; the
            // fallback slot fills the view meanwhile and sets nativeAdShown so a later click can
            // retry.
            if(id.isNotEmpty() &&!loaded && !clicked&&resumed ){
                if(adName==  PhoneApp.masterAdList[10].adName){
                    // The fallback is shown only while slot 10 is not capped and slot 12 already
                    // has a cached native ad; otherwise the view is left as it was.
                    if(!isAdCapped(PhoneApp.masterAdList[10])&& PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName]!=null){
                        nativeAdShown=true
                        val phoneCleanNa = findViewById<NativeAdView>(R.id.na_clean_native)
                        bindNativeAd(this@PhoneCleanActivity, PhoneApp.masterAdList[12].adName!!, PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName], phoneCleanNa)
                    }

                return@callback}
            }
            if (clicked) {
                // A click is handled only if something from this screen is on display, either
                // the fallback or the last bound type; the view is then cleared with a null ad and
                // the main slot is requested again.
                if (nativeAdShown ||(lastAdType.isNotEmpty()&& lastAdType==adName) ){
                    val phoneCleanNa = findViewById<NativeAdView>(R.id.na_clean_native)
                    bindNativeAd(this@PhoneCleanActivity, adName, null, phoneCleanNa)
                    // After a click, slot 10 is requested again so a fresh ad can replace the
                    // cleared one through the loaded branch above.
                    AdPreloader.getInstance().loadNativeAd(this@PhoneCleanActivity, PhoneApp.masterAdList[10].adId1, PhoneApp.masterAdList[10], 1)
                }
                return@callback

            }
        }
        // Must run after the assignment above so that onDestroy compares against this exact
        // lambda.
        adListener = AdPreloader.adLoadListener
    }

    /**
     * Each turn lasts 1000 ms and repeatCount adds extra turns, so 8 gives 9000 ms; isRight picks
     * clockwise. The first listener shows success at the end, and the second starts
     * EndSpinEarlyCoroutine on every repeat. With repeatCount 8, the first repeat at about 1000 ms
     * plus its 2000 ms delay can cancel the spin near 3000 ms; later coroutines find it already
     * stopped.
     */
    fun startRotateAnim(res:Int,repeatCount:Int,isRight:Boolean=false) {
        findViewById<ImageView>(R.id.iv_phone_clean_anima).setImageResource(res)
        animator= if(isRight)ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_phone_clean_anima), "rotation",0f, 360f)
        else ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_phone_clean_anima), "rotation", 360f, 0f)
        animator?.setDuration(1000)
        animator?.setRepeatCount(repeatCount)
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }
            override fun onAnimationEnd(animation: Animator) {
                // Cancelling also reaches onAnimationEnd, so an early stop shows success too; if
                // it ends while paused, success is skipped and onResume starts the spin again.
                if(resumed){
                    showCleanSuccess(this@PhoneCleanActivity)
                }
            }
            override fun onAnimationCancel(animation: Animator) {
            }
            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator?.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
                lifecycleScope.launch { EndSpinEarlyCoroutine() }
            }
        })
        animator?.start()
    }
    /**
     * Read once from the TYPE extra; it is null when the extra is absent, which only the final
     * else branch of initView rejects.
     */
    private val type by lazy {
        intent?.extras?.getString("TYPE")
    }

    override fun onBackPressed() {
        findViewById<TextView>(R.id.tv_phone_clean_close).callOnClick()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        lifecycleScope.launch {
            // Waits 500 ms after resuming before any ad work; resumed is checked again inside
            // because the screen may pause during the wait.
            delay(500)
            // Preload native ad
            AdPreloader.getInstance().loadNativeAd(this@PhoneCleanActivity, PhoneApp.masterAdList[11].adId1, PhoneApp.masterAdList[11], 1)


            run adBlock@{
                if(!isAdCapped(PhoneApp.masterAdList[10])&& PhoneApp.nativeAdMap[PhoneApp.masterAdList[10].adName]!=null &&resumed){
                    // A cached slot-10 ad is reused only if loaded less than 3,600,000 ms (one
                    // hour) ago; with no recorded time the 0L default makes it stale.
                    if(System.currentTimeMillis()-(AdPreloader.lastLoadTimes[PhoneApp.masterAdList[10].adName]?: 0L)<1*60*60*1000){
                        lastAdType = PhoneApp.masterAdList[10].adName!!
                        bindNativeAd(this@PhoneCleanActivity, PhoneApp.masterAdList[10].adName!!, PhoneApp.nativeAdMap[PhoneApp.masterAdList[10].adName], findViewById<NativeAdView>(R.id.na_clean_native))
                        return@adBlock
                    }
                }

                // Drops the stale or missing entry so it is not bound again on a later resume.
                PhoneApp.nativeAdMap[PhoneApp.masterAdList[10].adName] = null

                // The fallback needs the loading flag to be exactly false; a slot with no flag yet
                // (null) does not match, so no fallback is shown.
                if(resumed&&!isAdCapped(PhoneApp.masterAdList[10])&& AdPreloader.loadingFlags[PhoneApp.masterAdList[10].adName]==false&& PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName]!=null){
                    nativeAdShown=true
                    bindNativeAd(this@PhoneCleanActivity, PhoneApp.masterAdList[12].adName!!, PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName], findViewById<NativeAdView>(R.id.na_clean_native))
                }

                // A new slot-10 request is always made on this path; its result arrives through
                // the adLoadListener set in initView.
                AdPreloader.getInstance().loadNativeAd(this@PhoneCleanActivity, PhoneApp.masterAdList[10].adId1, PhoneApp.masterAdList[10], 1)
            }
            // Resume animations if needed
            when (type) {
                "Junk Clean", "Battery Saver" -> {
                    if (resumed) {
                        animator?.let { anim ->
                            // A paused spin goes on; one that ended unseen (no success shown) runs again
                            if (anim.isPaused) anim.resume()
                            else if (!anim.isRunning && scaleAnimation == null) {
                                // A spin that ended while the screen was away starts over from its
                                // first turn, because scaleAnimation being null shows that success
                                // was never displayed.
                                anim.start()
                            }
                        }
                    }
                }

                "CPU Cool", "Phone Booster" -> {
                    // Lottie goes on from where it paused, unless it already led to the success screen.
                    if (resumed && !findViewById<LottieAnimationView>(R.id.lottie_clean).isAnimating && scaleAnimation == null) {
                        // Resumes from the frame where onPause stopped rather than restarting the
                        // clip.
                        findViewById<LottieAnimationView>(R.id.lottie_clean).resumeAnimation()
                    }
                }
            }
        }
    }

    /**
     * Clears resumed first so callbacks during pausing neither bind ads nor show success.
     */
    override fun onPause() {
        super.onPause()
        resumed = false
        // Pause animations
        if(type=="Junk Clean"||type=="Battery Saver"){
            animator?.let { anim ->
                if(!anim.isPaused){
                    anim.pause()
                }
            }

        }
        else if(type=="CPU Cool"||type=="Phone Booster"){
            findViewById<LottieAnimationView>(R.id.lottie_clean).pauseAnimation()
        }
        // Once success is shown, each pause restarts the scale-in from its start; before that the
        // field is null and nothing runs.
        scaleAnimation?.start()
    }
    override fun onDestroy() {
        super.onDestroy()
        animator?.cancel()
        findViewById<LottieAnimationView>(R.id.lottie_clean).cancelAnimation()
        // The identity check leaves the global listener alone if another screen has already
        // replaced it.
        if (AdPreloader.adLoadListener === adListener) AdPreloader.adLoadListener = null
    }
    companion object {

        /**
         * Hides the progress group, shows the success texts and image, then grows the image from
         * 10% to full size around its centre over 500 ms; assigning scaleAnimation also marks
         * success as shown for onResume and onPause.
         */
        fun showCleanSuccess(activity: PhoneCleanActivity) {
            // Hide all progress group elements and show success UI
            activity.findViewById<Group>(R.id.group_num).visibility = View.INVISIBLE
            activity.findViewById<TextView>(R.id.tv_optimi_success).visibility = View.VISIBLE
            activity.findViewById<TextView>(R.id.tv_optimi_success_num).visibility = View.VISIBLE
            activity.findViewById<ImageView>(R.id.iv_phone_clean_anima).setImageResource(R.mipmap.phone_master_clean_success)
            activity.scaleAnimation = ScaleAnimation(
                0.1f, 1f, 0.1f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            activity.scaleAnimation?.duration = 500
            activity.scaleAnimation?.setAnimationListener(PhoneCleanAnimationListener(activity))
            activity.findViewById<ImageView>(R.id.iv_phone_clean_anima).startAnimation(activity.scaleAnimation)

        }
    }
    /**
     * Name of the last slot-10 ad bound by this screen; empty means none, so the click branch then
     * depends on nativeAdShown alone.
     */
    var lastAdType=""
    @JvmField var showBackDialog=true
    lateinit var adHelper: AdHelper
    @JvmField var elseNum = 0
    var isCleanDone = false

    /**
     * Exposes the private lazy type, including null when the TYPE extra was absent.
     */
    fun getCleanType(): String? = type

}
