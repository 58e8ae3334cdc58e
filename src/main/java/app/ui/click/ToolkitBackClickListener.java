/*
 * Type 0, on the battery info screen, logs a back click and shows interstitial ad slot 16 with
 * ActivityFinishAction as its callback, so the screen is closed through that callback and not
 * here. Type 1 logs the result screen's recommend click and calls launchScanActivity with
 * TOOL_KIT_BATTERY_INFO. Any other type marks App Manager as used on the home fragment and starts
 * its scan. Each target must match its type's cast.
 */
package app.ui.click;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.activity.BatteryInfoActivity;
import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.activity.PhoneResultActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import ads.preload.AdPreloader;
import ads.preload.AppUtils;
import app.home.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ToolkitBackClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ToolkitBackClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 -> {
                BatteryInfoActivity activity = (BatteryInfoActivity) this.target;
                FirebaseAnalytics firebaseAnalytics;
                firebaseAnalytics = activity.analytics;
                // checkNotNull throws if analytics is null, and in that case no ad is shown and
                // the screen stays open.
                Intrinsics.checkNotNull(firebaseAnalytics);
                AppUtils.logEventWithValue(firebaseAnalytics, "toolkit_info", "clk_back");
                AdPreloader adPreloader = AdPreloader.getInstance();
                // Slot 16 is the same slot BigFileClickListener uses; the cached ad is looked up
                // by that slot's name and is null when adCacheMap has no entry for it.
                adPreloader.showInterstitialAd(activity, PhoneApp.masterAdList.get(16),
                        PhoneApp.adCacheMap.get(PhoneApp.masterAdList.get(16).getAdName()),
                        new ActivityFinishAction(activity));
            }
            case 1 -> {
                PhoneResultActivity resultActivity = (PhoneResultActivity) this.target;
                String resultType = resultActivity.getResultType();
                // Any result type outside the four listed logs nothing but still launches the
                // scan.
                if (Intrinsics.areEqual(resultType, "Junk Clean")) {
                    AppUtils.logEventWithValue(resultActivity.analytics, "clean_result", "clk_recommend");
                } else if (Intrinsics.areEqual(resultType, "Phone Booster")) {
                    AppUtils.logEventWithValue(resultActivity.analytics, "booster_result", "clk_recommend");
                } else if (Intrinsics.areEqual(resultType, "Battery Saver")) {
                    AppUtils.logEventWithValue(resultActivity.analytics, "saver_result", "clk_recommend");
                } else if (Intrinsics.areEqual(resultType, "CPU Cool")) {
                    AppUtils.logEventWithValue(resultActivity.analytics, "cooler_result", "clk_recommend");
                }
                resultActivity.launchScanActivity("TOOL_KIT_BATTERY_INFO");
            }
            default -> {
                HomeFragment fragment = (HomeFragment) this.target;
                // App Manager gets the same steps as the other tool entries: appCleanClicked is
                // set only on a name match, then the entry is removed from homeArrayTwoItems and
                // appManagerClicked is set before startBigFileScan.
                if (Intrinsics.areEqual("App Manager", PhoneApp.appCleanName)) {
                    PhoneApp.appCleanClicked = true;
                }
                MainActivity.homeArrayTwoItems.remove("App Manager");
                MainActivity.appManagerClicked = true;
                fragment.startBigFileScan("TOOL_KIT_APP_MANAGER");
            }
        }
    }
}
