/*
 * Animator listener that, on each repeat of the install scan animation, launches
 * InstallScanCoroutine on the activity's lifecycle scope once a cached ad is available. The other
 * callbacks only check that the animator is non-null.
 */
package app.ui.click;

import android.animation.Animator;

import com.torteren.master.cleaner.booster.activity.InstallScanActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class InstallScanRepeatListener implements Animator.AnimatorListener {
    public final InstallScanActivity activity;

    public InstallScanRepeatListener(InstallScanActivity installScanActivity) {
        this.activity = installScanActivity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Looks up the ad name at index 24 of masterAdList in adCacheMap, so that list needs at
        // least 25 entries. Until an entry is cached, repeats pass without launching anything.
        // Every repeat while the entry exists launches a new coroutine.
        if (PhoneApp.adCacheMap.get(PhoneApp.masterAdList.get(24).getAdName()) != null) {
            // The coroutine is tied to the activity's lifecycle scope, so it is cancelled when the
            // activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InstallScanCoroutine(this.activity, null));
        }
    }
}
