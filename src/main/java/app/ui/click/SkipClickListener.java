/*
 * Click handler for three screens, chosen by kind. Kind 0 logs a skip on the first-run clean
 * screen and shows an interstitial whose follow-up is InstallCleanExitAction. Kind 1 finishes a
 * WebViewActivity. Any other kind, if AppUtils.canClick() allows it, marks power saving clicked,
 * stores a random value in MainActivity, removes the entry from the third home list, logs it and
 * opens it through launchBigFileScan.
 */
package app.ui.click;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.activity.InstallCleanActivity;
import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.activity.WebViewActivity;
import com.torteren.master.cleaner.booster.b.MasterAdBean;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import app.home.ToolKitFragment;
import java.security.SecureRandom;
import ads.preload.AdPreloader;
import ads.preload.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 is the first-run skip, 1 closes the web screen, and anything else is the toolkit power
 * saving entry.
 */
final public class SkipClickListener implements View.OnClickListener {

    /**
     * 0 and 1 are matched, and every other value takes the power saving branch.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                final InstallCleanActivity activity = (InstallCleanActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Uses the activity's analytics field without a null check.
                AppUtils.logEventWithValue(activity.analytics, "first_guide", "clk_skip");
                AdPreloader preloader = AdPreloader.getInstance();
                MasterAdBean adBean = PhoneApp.masterAdList.get(24);
                Intrinsics.checkNotNullExpressionValue(adBean, "adList[24]");
                // Index 24 gives both the bean and the key for the cached ad.
                // InstallCleanExitAction receives the activity for the preloader to run after the
                // ad.
                preloader.showInterstitialAd(activity, adBean, PhoneApp.adCacheMap.get(PhoneApp.masterAdList.get(24).getAdName()), new InstallCleanExitAction(activity));
                return;
            case 1:
                final WebViewActivity activity2 = (WebViewActivity) this.target;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.finish();
                return;
            default:
                final ToolKitFragment fragment = (ToolKitFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // When canClick returns false the click does nothing.
                if (AppUtils.canClick()) {
                    // homeThreeToolClicked is set only when the current third tool name is "Power
                    // Saving".
                    if (Intrinsics.areEqual("Power Saving", PhoneApp.homeThreeToolName)) {
                        PhoneApp.homeThreeToolClicked = true;
                    }
                    MainActivity.isPowerSavingClicked = true;
                    // A value between 30 and 39.
                    MainActivity.powerSavingValue = new SecureRandom().nextInt(10) + 30;
                    MainActivity.homeArrayThreeItems.remove("Power Saving");
                    FirebaseAnalytics firebaseAnalytics = fragment.analytics;
                    Intrinsics.checkNotNull(firebaseAnalytics);
                    AppUtils.logEventWithValue(firebaseAnalytics, "toolkit_show", "clk_saving");
                    fragment.launchBigFileScan("TOOL_KIT_POWER_SAVING");
                    return;
                }
                return;
        }
    }

    public SkipClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
