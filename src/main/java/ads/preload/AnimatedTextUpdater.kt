package ads.preload

import android.animation.ValueAnimator
import android.widget.TextView
import java.text.DecimalFormat

class AnimatedTextUpdater(private val textView: TextView, private val suffix: String) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val df = DecimalFormat("#0.0")
        val sizeString = df.format(animation.animatedValue as Float)

        textView.text = sizeString + suffix
    }

}
