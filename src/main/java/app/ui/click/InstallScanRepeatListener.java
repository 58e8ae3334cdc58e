package app.ui.click;

import android.animation.Animator;

import com.torteren.master.cleaner.booster.activity.InstallScanActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import app.core.uo0;

/**
 * On each repeat of the install-scan animation, starts a coroutine once the ad at index 24 is
 * cached.
 */
public final class InstallScanRepeatListener implements Animator.AnimatorListener {
    public final InstallScanActivity activity;

    public InstallScanRepeatListener(InstallScanActivity installScanActivity) {
        this.activity = installScanActivity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        uo0.e(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        uo0.e(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        uo0.e(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        uo0.e(animator, "animator");
        PhoneApp.Companion companion = PhoneApp.Companion;
        // adList must hold at least 25 entries; a missing cache entry means the check is retried
        // on the next repeat.
        if (PhoneApp.adCacheMap.get(PhoneApp.masterAdList.get(24).getAdName()) != null) {
            // Launched in the activity's lifecycle scope, so it is tied to that activity's
            // lifetime.
            g4.e_2.i(u3.b_2.f(this.activity), null, 0, new InstallScanCoroutine(this.activity, null), 3, null);
        }
    }
}
