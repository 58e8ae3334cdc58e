/*
 * Ends the phone-clean animation. On an end event while the activity reports the clean as done,
 * the Lottie view is hidden and the success screen is shown. On each repeat, a coroutine waits two
 * seconds. If an ad is cached under the fourth masterAdList entry's name by then, it cancels the
 * animation and calls the end handler itself.
 */
package app.ui.click

import android.animation.Animator
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.torteren.master.cleaner.booster.R
import com.torteren.master.cleaner.booster.activity.PhoneCleanActivity
import com.torteren.master.cleaner.booster.base.PhoneApp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PhoneCleanLottieListener(private val activity: PhoneCleanActivity) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // When the clean is not done, the end event is ignored and no success screen appears.
        if (activity.isCleanDone) {
            activity.findViewById<LottieAnimationView>(R.id.lottie_clean).visibility = View.INVISIBLE
            PhoneCleanActivity.showCleanSuccess(activity)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
        // Each repeat starts its own coroutine, so several can be pending at once. The activity's
        // lifecycle scope cancels them when the activity is destroyed.
        activity.lifecycleScope.launch {
            delay(2000)
            // masterAdList needs at least four entries here, or the index throws.
            if (PhoneApp.adCacheMap[PhoneApp.masterAdList[3].adName] != null) {
                animation?.cancel()
                onAnimationEnd(animation) // Lottie's cancel, unlike a plain Animator's, does not report the end
            }
        }
    }
}
