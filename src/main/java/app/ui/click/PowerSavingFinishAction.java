/*
 * Function0 that finishes the given PowerSavingActivity when invoked, for use as a follow-up
 * action.
 */
package app.ui.click;

import com.torteren.master.cleaner.booster.activity.PowerSavingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PowerSavingFinishAction extends Lambda implements Function0 {
    public final PowerSavingActivity activity;

    public PowerSavingFinishAction(PowerSavingActivity powerSavingActivity) {
        super(0);
        this.activity = powerSavingActivity;
    }

    @Override
    public final Object invoke() {
        // Returns Unit after finishing, as the Function0 contract expects a value.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
