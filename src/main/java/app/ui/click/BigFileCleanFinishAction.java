/*
 * Zero-argument Kotlin function object that finishes the given big-file clean activity and returns
 * Unit, for code that takes a Function0 callback.
 */
package app.ui.click;

import com.torteren.master.cleaner.booster.activity.BigFileCleanActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BigFileCleanFinishAction extends Lambda implements Function0 {
    public final BigFileCleanActivity activity;

    @Override
    public final Object invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }

    public BigFileCleanFinishAction(BigFileCleanActivity activity) {
        super(0);
        this.activity = activity;
    }
}
