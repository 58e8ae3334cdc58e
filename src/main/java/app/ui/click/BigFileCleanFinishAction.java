package app.ui.click;

import com.torteren.master.cleaner.booster.activity.BigFileCleanActivity;

/**
 * Action that only finishes the big-file clean screen.
 */
public final class BigFileCleanFinishAction extends eb.g_2 implements db.a_2 {
    public final BigFileCleanActivity activity;

    @Override
    public final Object b() {
        activity.finish();
        return ta.k_2.a;
    }

    public BigFileCleanFinishAction(BigFileCleanActivity activity) {
        super(0);
        this.activity = activity;
    }
}
