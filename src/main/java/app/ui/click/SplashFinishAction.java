package app.ui.click;

import com.torteren.master.cleaner.booster.activity.SplashActivity;

import db.a_2;
import eb.g_2;
import ta.k_2;

/**
 * Runs the same navigation step as the skip action, for the splash finishing on its own.
 */
public final class SplashFinishAction extends g_2<kotlin.Unit> implements a_2<kotlin.Unit> {
    public final SplashActivity activity;

    public SplashFinishAction(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public kotlin.Unit b() {
        this.activity.navigateNext();
        return k_2.a;
    }
}
