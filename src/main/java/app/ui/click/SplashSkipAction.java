/*
 * Zero-argument callback that moves the held SplashActivity on by calling navigateNext and returns
 * Unit; its body matches SplashFinishAction.
 */
package app.ui.click;

import com.torteren.master.cleaner.booster.activity.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashSkipAction extends Lambda<Unit> implements Function0<Unit> {
    public final SplashActivity activity;

    public SplashSkipAction(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public Unit invoke() {
        this.activity.navigateNext();
        return Unit.INSTANCE;
    }
}
