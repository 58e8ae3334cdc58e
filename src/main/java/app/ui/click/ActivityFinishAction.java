package app.ui.click;

import com.torteren.master.cleaner.booster.activity.BatteryInfoActivity;

/**
 * Callback that finishes the given battery info activity when invoked.
 */
public final class ActivityFinishAction extends eb.g_2 implements db.a_2 {
    public final BatteryInfoActivity activity;

    public ActivityFinishAction(BatteryInfoActivity batteryInfoActivity) {
        super(0);
        activity = batteryInfoActivity;
    }

    @Override
    public Object b() {
        activity.finish();
        return ta.k_2.a;
    }
}
