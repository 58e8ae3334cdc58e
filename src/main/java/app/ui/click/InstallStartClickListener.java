/*
 * Click handler for two screens, chosen by action. Action 0 treats target as an InstallActivity:
 * it sets shouldStartScan, opens InstallScanActivity and finishes. Any other action treats target
 * as a ToolKitFragment: if AppUtils.canClick() allows it, the battery information entry is marked
 * clicked in shared static state, removed from MainActivity's third home list, logged, and opened
 * through launchBigFileScan.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.activity.InstallActivity;
import com.torteren.master.cleaner.booster.activity.InstallScanActivity;
import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import app.home.ToolKitFragment;
import ads.preload.AppUtils;
import kotlin.jvm.internal.Intrinsics;

final public class InstallStartClickListener implements View.OnClickListener {

    /**
     * 0 selects the install branch, and every other value selects the toolkit branch.
     */
    public final int action;
    public final Object target;

    public InstallStartClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    final public void onClick(View view) {
        switch (action) {
            case 0: {
                final InstallActivity activity = (InstallActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Set before the new screen starts and this one finishes.
                activity.shouldStartScan = true;
                activity.startActivity(new Intent(activity, InstallScanActivity.class));
                activity.finish();
                return;
            }
            default: {
                final ToolKitFragment fragment = (ToolKitFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // When canClick returns false the click does nothing.
                if (AppUtils.canClick()) {
                    // homeThreeToolClicked is set only when the current third tool name is
                    // "Battery Information".
                    if (Intrinsics.areEqual("Battery Information", PhoneApp.homeThreeToolName)) {
                        PhoneApp.homeThreeToolClicked = true;
                    }
                    MainActivity.isBatteryInfoClicked = true;
                    MainActivity.homeArrayThreeItems.remove("Battery Information");
                    FirebaseAnalytics firebaseAnalytics = fragment.analytics;
                    Intrinsics.checkNotNull(firebaseAnalytics);
                    AppUtils.logEventWithValue(firebaseAnalytics, "toolkit_show", "clk_info");
                    // The key names which tool screen launchBigFileScan should open.
                    fragment.launchBigFileScan("TOOL_KIT_BATTERY_INFO");
                }
                return;
            }
        }
    }
}
