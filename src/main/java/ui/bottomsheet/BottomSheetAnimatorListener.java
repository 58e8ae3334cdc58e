package ui.bottomsheet;

import android.animation.ValueAnimator;

import b8.f_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Forwards each animated float to the behavior's h target; updates are dropped while h is null.
 */
public class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values, or this cast throws ClassCastException.
        float f = (float) animator.getAnimatedValue();
        f_2 target = this.behavior.h;
        if (target != null) {
            target.s(f);
        }
    }

    public BottomSheetAnimatorListener(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }
}
