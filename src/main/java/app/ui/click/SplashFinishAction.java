/*
 * Zero-argument callback that, when invoked, calls navigateNext on the held SplashActivity and
 * returns Unit; its body is the same as SplashSkipAction.
 */
package app.ui.click;

import com.torteren.master.cleaner.booster.activity.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashFinishAction extends Lambda<Unit> implements Function0<Unit> {
    public final SplashActivity activity;

    public SplashFinishAction(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public Unit invoke() {
        this.activity.navigateNext();
        return Unit.INSTANCE;
    }
}
