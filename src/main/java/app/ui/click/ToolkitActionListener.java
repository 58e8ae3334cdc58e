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

/**
 * Multiplexed click handler: the int type picks the branch and decides the concrete class target
 * must have, since each branch casts target without checking.
 */
public final class ToolkitActionListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ToolkitActionListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            // Type 0 expects a BatteryInfoActivity; it logs the optimize click, then opens the
            // scan screen in "Battery Saver" mode.
            case 0 -> {
                BatteryInfoActivity this$0 = (BatteryInfoActivity) this.target;
                FirebaseAnalytics firebaseAnalytics;
                firebaseAnalytics = this$0.analytics;
                // The analytics field is checked before logging, so a null field stops the click
                // before any event is sent.
                Intrinsics.checkNotNull(firebaseAnalytics);
                AppUtils.logEventWithValue(firebaseAnalytics, "toolkit_info", "clk_optimize");
                Intent intent_scan = new Intent(this$0, PhoneScanActivity.class);
                intent_scan.putExtra("TYPE", "Battery Saver");
                this$0.startActivity(intent_scan);
            }
            // Type 1 expects a PhoneResultActivity. Only the four listed result types log an
            // event; any other type goes straight to the power-saving scan.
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
                this$02.launchScanActivity("TOOL_KIT_POWER_SAVING");
            }
            // Every other type value expects a HomeFragment, so a wrong target here fails on the
            // cast.
            default -> {
                HomeFragment this$03 = (HomeFragment) this.target;
                // The shared clicked flag is set only when the promoted entry is the File Manager.
                if (Intrinsics.areEqual("File Manager", PhoneApp.appCleanName)) {
                    PhoneApp.appCleanClicked = true;
                }
                // The File Manager is removed from the shared home list before the scan starts, so
                // it is not offered again.
                MainActivity.homeArrayTwoItems.remove("File Manager");
                MainActivity.fileManagerClicked = true;
                this$03.startBigFileScan("TOOL_KIT_BIG_FILE");
            }
        }
    }
}
