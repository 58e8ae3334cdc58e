/*
 * Type 0 switches MainActivity to tab 2 and hides the main circle image. Any other type comes from
 * the tool kit fragment: when AppUtils.canClick allows it, it marks the Notification Manage entry
 * as clicked, removes it from the home list, logs the click and starts its scan.
 */
package app.ui.click;

import android.view.View;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.R;
import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import ads.preload.AppUtils;
import app.home.ToolKitFragment;
import kotlin.jvm.internal.Intrinsics;

public final class HomeNotificationClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public HomeNotificationClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 -> {
                MainActivity activity = (MainActivity) this.target;
                activity.selectTab(2);
                ((ImageView) activity.findCachedView(R.id.iv_img_main_cricle)).setVisibility(View.GONE);
            }
            default -> {
                final ToolKitFragment fragment = (ToolKitFragment) this.target;
                // When canClick returns false the whole tap is ignored, with no flag change, no
                // list change and no event.
                if (AppUtils.canClick()) {
                    if (Intrinsics.areEqual("Notification Manage", PhoneApp.appCleanName)) {
                        PhoneApp.appCleanClicked = true;
                    }
                    // These are the same flag and list updates as the home fragment path in
                    // BigFileClickListener, but this path logs toolkit_show and calls
                    // launchBigFileScan rather than startBigFileScan.
                    MainActivity.notificationManageClicked = true;
                    MainActivity.homeArrayTwoItems.remove("Notification Manage");
                    FirebaseAnalytics firebaseAnalytics = fragment.analytics;
                    Intrinsics.checkNotNull(firebaseAnalytics);
                    AppUtils.logEventWithValue(firebaseAnalytics, "toolkit_show", "clk_notification");
                    fragment.launchBigFileScan("TOOL_KIT_NOTIFICATION");
                }
            }
        }
    }
}
