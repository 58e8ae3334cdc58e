/*
 * Click handler with two roles, chosen by kind. Kind 0, on the big-file scan screen, requests the
 * masterAdList entry 16 interstitial with BigFileScanFinishAction as the callback that closes the
 * screen. Any other kind, on a result screen, logs clk_recommend under the event for the finished
 * feature and calls launchScanActivity with TOOL_KIT_NOTIFICATION. The constructor accepts any
 * BaseActivity, but kind 0 needs a BigFileScanActivity and other kinds a PhoneResultActivity, or
 * the cast throws.
 */
package app.ui.click;

import android.view.View;

import com.torteren.master.cleaner.booster.activity.BigFileScanActivity;
import com.torteren.master.cleaner.booster.activity.PhoneResultActivity;
import com.torteren.master.cleaner.booster.b.MasterAdBean;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import ads.preload.AdPreloader;
import ads.preload.AppUtils;
import base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ScanClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ScanClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BigFileScanActivity activity = (BigFileScanActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                AdPreloader loader = AdPreloader.getInstance();

                MasterAdBean adBean = PhoneApp.masterAdList.get(16);
                Intrinsics.checkNotNullExpressionValue(adBean, "PhoneApp.masterAdList[16]");

                // Entry 16 is also the slot requested by the notification screen's back handler.
                loader.showInterstitialAd(activity, adBean,
                        PhoneApp.adCacheMap.get(PhoneApp.masterAdList.get(16).getAdName()),
                        new BigFileScanFinishAction(activity));
                return;
            default:
                PhoneResultActivity phoneResultActivity = (PhoneResultActivity) this.target;
                Intrinsics.checkNotNullParameter(phoneResultActivity, "this$0");
                String type = phoneResultActivity.getResultType();
                // Unlike ResultRecommendClickListener, this maps Junk Clean to clean_result; a
                // type with no match logs nothing.
                if (Intrinsics.areEqual(type, "Junk Clean")) {
                    AppUtils.logEventWithValue(phoneResultActivity.analytics,
                            "clean_result", "clk_recommend");
                } else if (Intrinsics.areEqual(type, "Phone Booster")) {
                    AppUtils.logEventWithValue(phoneResultActivity.analytics,
                            "booster_result", "clk_recommend");
                } else if (Intrinsics.areEqual(type, "Battery Saver")) {
                    AppUtils.logEventWithValue(phoneResultActivity.analytics,
                            "saver_result", "clk_recommend");
                } else if (Intrinsics.areEqual(type, "CPU Cool")) {
                    AppUtils.logEventWithValue(phoneResultActivity.analytics,
                            "cooler_result", "clk_recommend");
                }
                // Navigation runs for every result type, after any logging.
                phoneResultActivity.launchScanActivity("TOOL_KIT_NOTIFICATION");

        }
    }
}
