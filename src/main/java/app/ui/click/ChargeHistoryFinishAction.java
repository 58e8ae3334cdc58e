package app.ui.click;

import com.torteren.master.cleaner.booster.activity.ChargeHistoryActivity;

import db.a_2;
import eb.g_2;
import ta.k_2;

// ChargeHistoryFinishAction类，用于关闭充电历史界面
public final class ChargeHistoryFinishAction
extends g_2 implements a_2 {
    /**
     * The activity is held until the callback runs.
     */
    public final ChargeHistoryActivity activity;

    public ChargeHistoryFinishAction(ChargeHistoryActivity chargeHistoryActivity) {
        super(0);
        this.activity = chargeHistoryActivity;
    }

    @Override
    public Object b() {
        // The activity finishes only when the callback is invoked. It returns the shared result
        // object.
        this.activity.finish();
        return k_2.a;
    }
}
