/*
 * Click handler for three screens, chosen by action. Action 0 flips the selected state of the
 * InstallActivity's cb_tv view, like a checkbox. Action 1 finishes a WebView2Activity. Any other
 * action, if AppUtils.canClick() allows it, marks charge history clicked in shared static state,
 * removes it from MainActivity's third home list, logs the tap and opens it through
 * launchBigFileScan.
 */
package app.ui.click;

import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.R;
import com.torteren.master.cleaner.booster.activity.InstallActivity;
import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.activity.WebView2Activity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import app.home.ToolKitFragment;
import ads.preload.AppUtils;
import kotlin.jvm.internal.Intrinsics;

final public class ToggleFinishClickListener implements View.OnClickListener {

    /**
     * 0 and 1 are matched, and every other value takes the toolkit branch.
     */
    public final int action;
    public final Object target;

    public ToggleFinishClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    final public void onClick(View view) {
        switch (action) {
            case 0: {
                final InstallActivity activity = (InstallActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((TextView) activity.findCachedView(R.id.cb_tv)).setSelected(!((TextView) activity.findCachedView(R.id.cb_tv)).isSelected());
                return;
            }
            case 1: {
                final WebView2Activity activity = (WebView2Activity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            default: {
                final ToolKitFragment fragment = (ToolKitFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // When canClick returns false the click does nothing.
                if (AppUtils.canClick()) {
                    // homeThreeToolClicked is set only when the current third tool name is "Charge
                    // History".
                    if (Intrinsics.areEqual("Charge History", PhoneApp.homeThreeToolName)) {
                        PhoneApp.homeThreeToolClicked = true;
                    }
                    MainActivity.chargeHistoryClicked = true;
                    MainActivity.homeArrayThreeItems.remove("Charge History");
                    FirebaseAnalytics firebaseAnalytics = fragment.analytics;
                    Intrinsics.checkNotNull(firebaseAnalytics);
                    AppUtils.logEventWithValue(firebaseAnalytics, "toolkit_show", "clk_history");
                    // The key names which tool screen launchBigFileScan should open.
                    fragment.launchBigFileScan("TOOL_KIT_CHARGE_HISTORY");
                }
                return;
            }
        }
    }
}
