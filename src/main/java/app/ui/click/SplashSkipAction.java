package app.ui.click;

import com.torteren.master.cleaner.booster.activity.SplashActivity;

import db.a_2;
import eb.g_2;
import ta.k_2;

/**
 * Runs the splash activity's next navigation step when invoked.
 */
public final class SplashSkipAction extends g_2<kotlin.Unit> implements a_2<kotlin.Unit> {
    public final SplashActivity activity;

    public SplashSkipAction(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public kotlin.Unit b() {
        // Holds a strong reference to the activity until this action is dropped.
        this.activity.navigateNext();
        return k_2.a;
    }
}
