package app.ui.click;

import android.animation.Animator;

import com.torteren.master.cleaner.booster.activity.SplashActivity;

import app.core.uo0;

/**
 * Runs the supplied callback when the splash animation ends.
 */
public final class SplashAnimatorListener implements Animator.AnimatorListener {
    public final SplashActivity activity;

    public final db.a_2 callback;

    public SplashAnimatorListener(SplashActivity splashActivity, db.a_2 callback) {
        this.activity = splashActivity;
        this.callback = callback;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        uo0.e(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        uo0.e(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        uo0.e(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        uo0.e(animator, "animator");
        // The callback is skipped when the splash is not resumed; nothing here runs it later.
        if (this.activity.isResumed) {
            this.callback.b();
        }
    }
}
