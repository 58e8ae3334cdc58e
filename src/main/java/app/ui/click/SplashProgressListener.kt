/*
 * Feeds an integer splash animator into the progress bar and its percent label, and can finish the
 * splash early. Once the value passes 30 and either an ad is cached under masterAdList[1]'s name
 * or PhoneApp.appOpenAd exists, both views are set to 100 %. If the activity is resumed at that
 * point, the animator is also cancelled.
 */
package app.ui.click

import android.animation.ValueAnimator
import android.widget.ProgressBar
import android.widget.TextView
import com.torteren.master.cleaner.booster.R
import com.torteren.master.cleaner.booster.activity.SplashActivity
import com.torteren.master.cleaner.booster.base.PhoneApp

class SplashProgressListener(private val activity: SplashActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (animation.animatedValue is Int) {
            activity.findViewById<ProgressBar>(R.id.splash_progress_bar).setProgress((animation.animatedValue) as Int)
            // Update the text with the current animated value
            activity.findViewById<TextView>(R.id.tv_splash_progress_num).text = "${animation.animatedValue} %"
        }
        // Worked example: a value of 30 does not pass this check but 31 does, so the early jump
        // can happen only after the bar has shown 31 %.
        if ((((animation.animatedValue)) as Int) > 30) {
            // Jump to the end once the splash ad or the config is ready
            if ((PhoneApp.adCacheMap[PhoneApp.masterAdList[1].adName] != null) || (PhoneApp.appOpenAd != null)) {
                activity.findViewById<ProgressBar>(R.id.splash_progress_bar).progress = 100

                activity.findViewById<TextView>(R.id.tv_splash_progress_num).text = "100 %"
                // When the activity is not resumed, the animator keeps running. Each later frame
                // first writes its own value above and then sets 100 again while the ad condition
                // still holds.
                if (activity.isResumed) {
                    activity.progressAnimator?.cancel()
                }
            }
        }
    }
}
