/*
 * Kotlin no-argument callback that finishes the BatteryInfoActivity it was built with and returns
 * Unit; ToolkitBackClickListener passes it to showInterstitialAd when leaving the battery info
 * screen.
 */
package app.ui.click;

import com.torteren.master.cleaner.booster.activity.BatteryInfoActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFinishAction extends Lambda implements Function0 {
    public final BatteryInfoActivity activity;

    public ActivityFinishAction(BatteryInfoActivity batteryInfoActivity) {
        super(0);
        activity = batteryInfoActivity;
    }

    @Override
    public Object invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
