/*
 * Click listener with three handlers chosen by action code. Action 0 asks the system to uninstall
 * the package selected on the app manager screen. Action 1 logs a recommend click for the result
 * screen and starts a big-file scan. Any other code logs a home click and opens WebViewActivity
 * with the page address stored in PhoneApp.h5Url. The target must be of the type its action casts
 * to, or the click fails with ClassCastException.
 */
package app.ui.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.activity.AppManagerActivity;
import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.activity.PhoneResultActivity;
import com.torteren.master.cleaner.booster.activity.WebViewActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import app.home.HomeFragment;
import ads.preload.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ToolkitClickListener implements View.OnClickListener {
    public final int action;

    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    AppManagerActivity activity = (AppManagerActivity) this.target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    String selected = activity.selectedPackageName;
                    // The flag is 0 only for a non-null, non-empty package name, so with nothing
                    // selected the click does nothing.
                    if ((selected != null && selected.length() != 0 ? 0 : 1) == 0) {
                        String packageName = activity.selectedPackageName;
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.DELETE");
                        // ACTION_DELETE with a package: URI is the standard Android uninstall
                        // request, and the system shows its own confirmation.
                        intent.setData(Uri.parse("package:" + packageName));
                        // Request code 2 lets the activity tell this uninstall result apart in
                        // onActivityResult.
                        activity.startActivityForResult(intent, 2);
                    }
                    return;
                }
            case 1:
                {
                    PhoneResultActivity activity = (PhoneResultActivity) this.target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    String type = activity.getResultType();
                    FirebaseAnalytics analytics;
                    String event;
                    // Unlike MainItemClickListener, this set covers Battery Saver instead of CPU
                    // Cool. Any other type logs nothing but still starts the scan.
                    if (Intrinsics.areEqual(type, "Junk Clean")) {
                        analytics = activity.analytics;
                        event = "clean_result";
                        AppUtils.logEventWithValue(analytics, event, "clk_recommend");
                    } else if (Intrinsics.areEqual(type, "Phone Booster")) {
                        analytics = activity.analytics;
                        event = "booster_result";
                        AppUtils.logEventWithValue(analytics, event, "clk_recommend");
                    } else if (Intrinsics.areEqual(type, "Battery Saver")) {
                        analytics = activity.analytics;
                        event = "saver_result";
                        AppUtils.logEventWithValue(analytics, event, "clk_recommend");
                    }
                    // The scan is launched with TOOL_KIT_BIG_FILE whether or not an event was
                    // logged.
                    activity.launchScanActivity("TOOL_KIT_BIG_FILE");
                    return;
                }
            default:
                {
                    HomeFragment fragment = (HomeFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    FirebaseAnalytics analytics = MainActivity.firebaseAnalytics;
                    // MainActivity.firebaseAnalytics must already be set; this check fails on null before
                    // any event is logged.
                    Intrinsics.checkNotNull(analytics);
                    AppUtils.logEventWithValue(analytics, "ad_ym", "home_clk");
                    Intent intent = new Intent(fragment.requireActivity(), WebViewActivity.class);
                    // A fixed mode value and PhoneApp.h5Url are passed to WebViewActivity as the
                    // TYPE_Url and H5_Url extras.
                    intent.putExtra("TYPE_Url", "mat");
                    intent.putExtra("H5_Url", PhoneApp.h5Url);
                    // Started from the fragment, so the host activity stays beneath the web view
                    // screen.
                    fragment.startActivity(intent);
                    return;
                }
        }
    }

    public ToolkitClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
