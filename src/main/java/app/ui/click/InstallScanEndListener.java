/*
 * Animator listener that opens InstallCleanActivity and closes the install scan screen when the
 * animation ends. Only onAnimationEnd acts; the other callbacks just check that the animator is
 * non-null.
 */
package app.ui.click;

import android.animation.Animator;
import android.content.Intent;

import com.torteren.master.cleaner.booster.activity.InstallCleanActivity;
import com.torteren.master.cleaner.booster.activity.InstallScanActivity;
import kotlin.jvm.internal.Intrinsics;

public final class InstallScanEndListener implements Animator.AnimatorListener {
    public final InstallScanActivity activity;

    public InstallScanEndListener(InstallScanActivity activity) {
        this.activity = activity;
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
        // The switch happens only while the activity's resumed flag is set. If the animation ends
        // while the screen is in the background, nothing is started and the scan screen stays
        // open.
        if (activity.resumed) {
            activity.startActivity(new Intent(activity, InstallCleanActivity.class));
            activity.finish();
        }
    }
}
