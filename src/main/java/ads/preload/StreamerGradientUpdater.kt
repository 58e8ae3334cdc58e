package ads.preload

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import com.torteren.master.cleaner.booster.help.StreamerLightView

class StreamerGradientUpdater(
    private val view: StreamerLightView, private val slope: Float, private val width: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val x0Point = animation.animatedValue as Float
        val y0Point = x0Point * slope
        val x1Point = x0Point + width
        val y1Point = x1Point * slope

        val gradient = LinearGradient(
            x0Point, y0Point, x1Point, y1Point, intArrayOf(
                Color.parseColor("#00FFFFFF"),
                Color.parseColor("#77FFFFFF"),
                Color.parseColor("#00FFFFFF")
            ), null, Shader.TileMode.CLAMP
        )

        view.paint?.let {
            it.setShader(gradient)
        }
        view.invalidate()
    }
}
