/*
 * Runs as a two-step coroutine state machine: it waits 500 ms, then cancels the activity's
 * rotateAnimator if one is set. create and invoke build a fresh instance bound to the same
 * activity and run it.
 */
package app.ui.click;

import android.animation.ObjectAnimator;

import com.torteren.master.cleaner.booster.activity.InstallScanActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * Ends the install scan early once the guide ad is cached: after half a second it cancels the spin, whose end
 * listener then opens the clean screen.
 */
public final class InstallScanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InstallScanActivity activity;
    /**
     * 0 on the first run and 1 when resumed after the delay. Any other value means a resume
     * without an invoke.
     */
    private int label;

    public InstallScanCoroutine(InstallScanActivity activity, Continuation<?> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a new instance, so label always begins at 0.
        return (Continuation) new InstallScanCoroutine(this.activity, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((InstallScanCoroutine) (Continuation) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                // If delay suspends, the marker is returned and the resume comes through case 1.
                // If it returns at once, break goes straight on to the cancel.
                if (DelayKt.delay(500L, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The field stays null until the spin exists. ObjectAnimator.cancel also fires the end
        // listeners.
        ObjectAnimator animator = this.activity.rotateAnimator;
        if (animator != null) {
            animator.cancel();
        }
        return Unit.INSTANCE;
    }
}
