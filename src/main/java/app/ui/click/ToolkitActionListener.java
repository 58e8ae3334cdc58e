/*
 * Type 0, on the battery info screen, logs an optimize click and opens PhoneScanActivity with type
 * Battery Saver. Type 1, on the result screen, logs a recommend click keyed by the result type and
 * calls launchScanActivity with TOOL_KIT_POWER_SAVING. Any other type, on the home fragment, marks
 * File Manager as used and starts its big file scan. The target must be the class that matches the
 * type, or the cast throws ClassCastException.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.activity.BatteryInfoActivity;
import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.activity.PhoneResultActivity;
import com.torteren.master.cleaner.booster.activity.PhoneScanActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import ads.preload.AppUtils;
import app.home.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ToolkitActionListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ToolkitActionListener(Object target, int type) {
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
                // checkNotNull throws if the activity's analytics field is still null, which also
                // stops the scan screen from opening.
                Intrinsics.checkNotNull(firebaseAnalytics);
                AppUtils.logEventWithValue(firebaseAnalytics, "toolkit_info", "clk_optimize");
                Intent scanIntent = new Intent(activity, PhoneScanActivity.class);
                // The battery info screen is not finished, so it stays beneath the scan screen.
                scanIntent.putExtra("TYPE", "Battery Saver");
                activity.startActivity(scanIntent);
            }
            case 1 -> {
                PhoneResultActivity resultActivity = (PhoneResultActivity) this.target;
                String resultType = resultActivity.getResultType();
                // Four result types map to four event names with the value clk_recommend, the same
                // as in BigFileClickListener and ToolkitBackClickListener; any other type logs
                // nothing, and only the scan id passed afterwards differs between the three
                // classes.
                if (Intrinsics.areEqual(resultType, "Junk Clean")) {
                    AppUtils.logEventWithValue(resultActivity.analytics, "clean_result", "clk_recommend");
                } else if (Intrinsics.areEqual(resultType, "Phone Booster")) {
                    AppUtils.logEventWithValue(resultActivity.analytics, "booster_result", "clk_recommend");
                } else if (Intrinsics.areEqual(resultType, "Battery Saver")) {
                    AppUtils.logEventWithValue(resultActivity.analytics, "saver_result", "clk_recommend");
                } else if (Intrinsics.areEqual(resultType, "CPU Cool")) {
                    AppUtils.logEventWithValue(resultActivity.analytics, "cooler_result", "clk_recommend");
                }
                resultActivity.launchScanActivity("TOOL_KIT_POWER_SAVING");
            }
            default -> {
                HomeFragment fragment = (HomeFragment) this.target;
                // appCleanClicked is set only when appCleanName is File Manager; the list removal
                // and fileManagerClicked happen either way.
                if (Intrinsics.areEqual("File Manager", PhoneApp.appCleanName)) {
                    PhoneApp.appCleanClicked = true;
                }
                MainActivity.homeArrayTwoItems.remove("File Manager");
                MainActivity.fileManagerClicked = true;
                fragment.startBigFileScan("TOOL_KIT_BIG_FILE");
            }
        }
    }
}
