/*
 * Animator listener that runs a supplied callback when the splash animation ends, but only if the
 * splash activity is resumed at that moment. The other callbacks only check that the animator is
 * non-null.
 */
package app.ui.click;

import android.animation.Animator;

import com.torteren.master.cleaner.booster.activity.SplashActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SplashAnimatorListener implements Animator.AnimatorListener {
    public final SplashActivity activity;

    public final Function0 callback;

    public SplashAnimatorListener(SplashActivity splashActivity, Function0 callback) {
        this.activity = splashActivity;
        this.callback = callback;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // If the animation ends while the splash is not resumed, the callback is skipped and this
        // listener never retries it.
        if (this.activity.isResumed) {
            this.callback.invoke();
        }
    }
}
