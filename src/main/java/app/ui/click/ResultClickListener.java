/*
 * Click handler with two roles, chosen by kind. Kind 0, on the result screen, logs clk_clean under
 * clean_result and calls AppUtils.requestAllFilesAccess with 5 and ResultJunkScanAction. Any other
 * kind forwards the click to the home fragment's junk-clean layout, so both share that layout's
 * handler.
 */
package app.ui.click;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.R;
import com.torteren.master.cleaner.booster.activity.PhoneResultActivity;

import ads.preload.AppUtils;
import app.home.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ResultClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ResultClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PhoneResultActivity activity = (PhoneResultActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FirebaseAnalytics firebaseAnalytics = activity.analytics;
                AppUtils.logEventWithValue(firebaseAnalytics, "clean_result", "clk_clean");
                AppUtils.requestAllFilesAccess(activity, 5, new ResultJunkScanAction(activity));
                return;
            default:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // callOnClick runs the layout's own listener directly, without the press feedback
                // or click sound that performClick adds.
                homeFragment.findCachedView(R.id.ic_layout_home_junk_clean)
                        .callOnClick();
                return;
        }
    }
}
