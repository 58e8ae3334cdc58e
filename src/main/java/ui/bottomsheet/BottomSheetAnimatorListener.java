package ui.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.shape.MaterialShapeDrawable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Forwards each animated float to the behavior's shape drawable; updates are dropped while it is null.
 */
public class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values, or this cast throws ClassCastException.
        float interpolation = (float) animator.getAnimatedValue();
        MaterialShapeDrawable target = materialShapeDrawable(this.behavior);
        if (target != null) {
            target.setInterpolation(interpolation);
        }
    }

    public BottomSheetAnimatorListener(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    // material 1.3.0 keeps the behavior's shape drawable in a private field with no getter.
    private static MaterialShapeDrawable materialShapeDrawable(BottomSheetBehavior behavior) {
        try {
            java.lang.reflect.Field field = BottomSheetBehavior.class.getDeclaredField("materialShapeDrawable");
            field.setAccessible(true);
            return (MaterialShapeDrawable) field.get(behavior);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
