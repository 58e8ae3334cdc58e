/*
 * Callback that InstallCheckAction's caller passes to the detail screen's interstitial ad. On a
 * run where the INSTALL flag in MASTER_PRIVET preferences reads false, it sets the flag to true
 * and opens MainActivity. On every run it then finishes the detail activity and reports the exit
 * with true.
 */
package app.ui.click;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.activity.PhoneDetailActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InstallCheckAction extends Lambda implements Function0 {
    public final PhoneDetailActivity activity;

    public InstallCheckAction(PhoneDetailActivity phoneDetailActivity) {
        super(0);
        activity = phoneDetailActivity;
    }

    @Override
    public Object invoke() {
        Application app = PhoneApp.instance;
        SharedPreferences preferences1 = null;
        SharedPreferences preferences = app != null ? app.getSharedPreferences("MASTER_PRIVET", 0) : null;
        // The comparison is against Boolean.FALSE, so a missing application instance, which leaves
        // preferences null, skips both the flag write and the MainActivity launch.
        if (Intrinsics.areEqual(preferences != null ? Boolean.valueOf(preferences.getBoolean("INSTALL", false)) : null, Boolean.FALSE)) {
            Application app1 = PhoneApp.instance;
            if (app1 != null) {
                preferences1 = app1.getSharedPreferences("MASTER_PRIVET", 0);
            }
            if (preferences1 != null) {
                SharedPreferences.Editor editor = preferences1.edit();
                if (editor != null) {
                    SharedPreferences.Editor editor1 = editor.putBoolean("INSTALL", true);
                    if (editor1 != null) {
                        editor1.commit();
                    }
                }
            }
            // MainActivity is opened only on that first run; later runs go straight to finishing
            // the detail screen.
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        activity.finish();
        PhoneDetailActivity activity = this.activity;
        String scanType = activity.getScanType();
        Intrinsics.checkNotNull(scanType);
        // finish only schedules the activity's end, so getScanType is still readable after it;
        // checkNotNull throws if the scan type is null.
        activity.reportExit(scanType, true);
        return Unit.INSTANCE;
    }
}
