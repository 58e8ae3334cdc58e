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

/**
 * Click handler for three hosts: type 0 expects a BatteryInfoActivity, type 1 a
 * PhoneResultActivity, and every other value a HomeFragment.
 */
public final class ToolkitBackClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ToolkitBackClickListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 -> {
                BatteryInfoActivity this$0 = (BatteryInfoActivity) this.target;
                FirebaseAnalytics firebaseAnalytics;
                firebaseAnalytics = this$0.analytics;
                Intrinsics.checkNotNull(firebaseAnalytics);
                // The back click is logged before the ad, so it is counted even if the ad does not
                // show.
                AppUtils.logEventWithValue(firebaseAnalytics, "toolkit_info", "clk_back");
                AdPreloader adPreloader = AdPreloader.getInstance();
                // Ad slot 16 is read from the master list, and its cached ad is looked up by the
                // slot's name. The activity finishes only through the callback, after the ad step.
                adPreloader.showInterstitialAd(this$0, PhoneApp.masterAdList.get(16),
                        PhoneApp.adCacheMap.get(PhoneApp.masterAdList.get(16).getAdName()),
                        new ActivityFinishAction(this$0));
            }
            // Type 1 logs the same recommend events as the other result branches, but it opens the
            // battery-info tool kit scan.
            case 1 -> {
                PhoneResultActivity this$02 = (PhoneResultActivity) this.target;
                String resultType = this$02.getResultType();
                if (Intrinsics.areEqual(resultType, "Junk Clean")) {
                    AppUtils.logEventWithValue(this$02.analytics, "clean_result", "clk_recommend");
                } else if (Intrinsics.areEqual(resultType, "Phone Booster")) {
                    AppUtils.logEventWithValue(this$02.analytics, "booster_result", "clk_recommend");
                } else if (Intrinsics.areEqual(resultType, "Battery Saver")) {
                    AppUtils.logEventWithValue(this$02.analytics, "saver_result", "clk_recommend");
                } else if (Intrinsics.areEqual(resultType, "CPU Cool")) {
                    AppUtils.logEventWithValue(this$02.analytics, "cooler_result", "clk_recommend");
                }
                this$02.launchScanActivity("TOOL_KIT_BATTERY_INFO");
            }
            default -> {
                HomeFragment this$03 = (HomeFragment) this.target;
                // The shared clicked flag is set only when the promoted entry is the App Manager.
                if (Intrinsics.areEqual("App Manager", PhoneApp.appCleanName)) {
                    PhoneApp.appCleanClicked = true;
                }
                // The App Manager is removed from the shared home list and marked clicked before
                // the scan starts.
                MainActivity.homeArrayTwoItems.remove("App Manager");
                MainActivity.appManagerClicked = true;
                this$03.startBigFileScan("TOOL_KIT_APP_MANAGER");
            }
        }
    }
}
