/*
 * A no-argument function object that finishes the ChargeHistoryActivity it holds and returns Unit.
 * NavigationClickListener passes it as the callback to showInterstitialAd when leaving the charge
 * history page.
 */
package app.ui.click;

import com.torteren.master.cleaner.booster.activity.ChargeHistoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// ChargeHistoryFinishAction类，用于关闭充电历史界面
public final class ChargeHistoryFinishAction
extends Lambda implements Function0 {
    public final ChargeHistoryActivity activity;

    public ChargeHistoryFinishAction(ChargeHistoryActivity chargeHistoryActivity) {
        super(0);
        this.activity = chargeHistoryActivity;
    }

    @Override
    public Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
