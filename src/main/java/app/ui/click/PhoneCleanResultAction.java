/*
 * Callback run after the interstitial ad that moves from PhoneCleanActivity to
 * PhoneResultActivity, passing the clean type under TYPE and either the stored clean size or a
 * generated figure, then finishing the cleaning screen.
 */
package app.ui.click;

import android.content.Intent;

import com.torteren.master.cleaner.booster.activity.PhoneCleanActivity;
import com.torteren.master.cleaner.booster.activity.PhoneResultActivity;

import ads.preload.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhoneCleanResultAction extends Lambda implements Function0 {
    public final PhoneCleanActivity activity;

    public PhoneCleanResultAction(PhoneCleanActivity cleanActivity) {
        super(0);
        this.activity = cleanActivity;
    }

    @Override
    public Object invoke() {
        AppUtils.pendingIntentType.setValue(null);
        Intent intent = new Intent(this.activity, PhoneResultActivity.class);
        // Junk Clean forwards the size already held by the activity as CLEAN_NUM; every other type
        // sends ELSE_NUM instead.
        if ("Junk Clean".equals(this.activity.getCleanType())) {
            intent.putExtra("CLEAN_NUM", this.activity.getCleanSize());
        } else {
            String cleanType = this.activity.getCleanType();
            if ("Phone Booster".equals(cleanType)) {
                PhoneCleanActivity cleanActivity = this.activity;
                // nextInt(30) plus 30 gives 30 to 59 inclusive; the Battery Saver branch below
                // gives 10 to 29 and CPU Cool gives 3 to 14.
                cleanActivity.elseNum = RandomRange.randomIntWithOffset(30, 30);
            } else {
                if ("Battery Saver".equals(cleanType)) {
                    PhoneCleanActivity cleanActivity = this.activity;
                    cleanActivity.elseNum = RandomRange.randomIntWithOffset(20, 10);
                } else {
                    if ("CPU Cool".equals(cleanType)) {
                        PhoneCleanActivity cleanActivity = this.activity;
                        cleanActivity.elseNum = RandomRange.randomIntWithOffset(12, 3);
                    }
                }
            }
            // For a type matching none of the three names, elseNum keeps whatever value the
            // activity already held.
            intent.putExtra("ELSE_NUM", this.activity.elseNum);
        }
        intent.putExtra("TYPE", this.activity.getCleanType());
        this.activity.startActivity(intent);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
