/*
 * Copies each integer value of a ValueAnimator into the home screen's used-percent label, so a
 * value of 42 shows as 42 %. Frames with a non-Int value, or that arrive while the fragment has no
 * view, are skipped.
 */
package app.home

import android.animation.ValueAnimator
import android.widget.TextView
import com.torteren.master.cleaner.booster.R

class HomeUsedPercentListener(private val fragment: HomeFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (animation.animatedValue is Int) {
            // This null check on fragment.view keeps the requireView call below from throwing once
            // the view is gone.
            if (fragment.view?.findViewById<TextView>(R.id.tv_used_percent) != null) {
                if (animation.animatedValue != null) {
                    fragment.requireView().findViewById<TextView>(R.id.tv_used_percent).text =
                        "${animation.animatedValue as Int} %"
                }
            }
        }
    }
}
