/*
 * Zero-argument Kotlin function object that finishes the given big-file scan activity and returns
 * Unit; ScanClickListener passes it as an interstitial callback.
 */
package app.ui.click;

import com.torteren.master.cleaner.booster.activity.BigFileScanActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BigFileScanFinishAction extends Lambda implements Function0 {
    public final BigFileScanActivity activity;

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public BigFileScanFinishAction(BigFileScanActivity activity) {
        super(0);
        this.activity = activity;
    }
}
