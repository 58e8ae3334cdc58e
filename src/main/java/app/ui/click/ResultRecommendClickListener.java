/*
 * Click handler with two roles, chosen by kind. Kind 0, on a result screen, logs clk_recommend
 * under an event named for the finished feature, then opens PhoneScanActivity for Junk Clean and
 * finishes the result screen. Any other kind, on the home fragment, handles the battery-saver
 * entry: it updates app-wide and fragment state, launches HideBatteryPopJob in the fragment's
 * lifecycle scope and opens PhoneScanActivity for Battery Saver.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.activity.PhoneResultActivity;
import com.torteren.master.cleaner.booster.activity.PhoneScanActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import ads.preload.AppUtils;
import app.home.HideBatteryPopJob;
import app.home.HomeFragment;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ResultRecommendClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ResultRecommendClickListener(Object target, int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PhoneResultActivity phoneResultActivity = (PhoneResultActivity) this.target;
                Intrinsics.checkNotNullParameter(phoneResultActivity, "this$0");
                String type = phoneResultActivity.getResultType();
                // A result type with no match, including Junk Clean, logs nothing but still
                // navigates.
                if (Intrinsics.areEqual(type, "Phone Booster")) {
                    AppUtils.logEventWithValue(phoneResultActivity.analytics,
                            "booster_result", "clk_recommend");
                } else if (Intrinsics.areEqual(type, "Battery Saver")) {
                    AppUtils.logEventWithValue(phoneResultActivity.analytics,
                            "saver_result", "clk_recommend");
                } else if (Intrinsics.areEqual(type, "CPU Cool")) {
                    AppUtils.logEventWithValue(phoneResultActivity.analytics,
                            "cooler_result", "clk_recommend");
                }
                Intent intent = new Intent(phoneResultActivity, PhoneScanActivity.class);
                intent.putExtra("TYPE", "Junk Clean");
                phoneResultActivity.startActivity(intent);
                phoneResultActivity.finish();
                return;
            }
            default: {
                HomeFragment homeFragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // homeFeatureClicked is set only when the app-wide home feature is currently
                // Battery Saver.
                if (Intrinsics.areEqual("Battery Saver", PhoneApp.homeFeatureName)) {
                    PhoneApp.homeFeatureClicked = true;
                }
                String entry = "Battery Saver";
                if (homeFragment.homeList.contains(entry)) {
                    homeFragment.homeList.remove(entry);
                }
                int battery = homeFragment.batteryValue;
                // Example: 45 becomes 35 and 11 becomes 1, while 10 or less is left unchanged, so
                // this step never makes the value zero or negative.
                if (battery > 10) {
                    homeFragment.batteryValue = battery - 10;
                }

                homeFragment.isBatteryAccelerated = true;
                // The job runs in the fragment's lifecycle scope, so it is cancelled when that
                // lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homeFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new HideBatteryPopJob(homeFragment, null));

                Intent intent2 = new Intent(homeFragment.requireActivity(),
                        PhoneScanActivity.class);
                intent2.putExtra("TYPE", "Battery Saver");
                homeFragment.startActivity(intent2);
                // MainActivity.firebaseAnalytics is static and must be set before this click, or
                // the check throws after the scan screen has already been started.
                FirebaseAnalytics firebaseAnalytics = MainActivity.firebaseAnalytics;
                Intrinsics.checkNotNull(firebaseAnalytics);
                AppUtils.logEventWithValue(firebaseAnalytics, "home_entrance", "clk_saver");
            }
        }
    }
}
