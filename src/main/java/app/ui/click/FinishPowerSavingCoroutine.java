package app.ui.click;

import com.torteren.master.cleaner.booster.activity.PowerSavingActivity;

import db.a_2;
import eb.g_2;
import ta.k_2;

/**
 * Follow-up handed to a caller that only closes the power saving screen.
 */
public final class FinishPowerSavingCoroutine extends g_2 implements a_2 {
    public final PowerSavingActivity activity;

    public FinishPowerSavingCoroutine(PowerSavingActivity powerSavingActivity) {
        super(0);
        this.activity = powerSavingActivity;
    }

    @Override
    public final Object b() {
        this.activity.finish();
        return k_2.a;
    }
}
