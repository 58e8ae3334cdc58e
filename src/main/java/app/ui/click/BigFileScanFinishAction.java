package app.ui.click;

import com.torteren.master.cleaner.booster.activity.BigFileScanActivity;

/**
 * Action that only finishes the big-file scan screen.
 */
public final class BigFileScanFinishAction extends eb.g_2 implements db.a_2 {
    public final BigFileScanActivity activity;

    @Override
    public final Object b() {
        this.activity.finish();
        return ta.k_2.a;
    }

    public BigFileScanFinishAction(BigFileScanActivity activity) {
        super(0);
        this.activity = activity;
    }
}
