/*
 * Handles two recommendation clicks selected by kind. Kind 0, on PhoneResultActivity, logs a
 * clk_recommend event under a name chosen from the shown result type, then opens the Phone Booster
 * scan and finishes. Any other kind, on HomeFragment, marks CPU Cooler as used and lowers the
 * stored CPU temperature. It then starts a coroutine in the fragment's lifecycle scope, opens the
 * CPU Cool scan and logs the home entrance click.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.activity.PhoneResultActivity;
import com.torteren.master.cleaner.booster.activity.PhoneScanActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import app.home.HomeFragment;
import app.home.HideCoolerPopJob;
import ads.preload.AppUtils;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ResultActionListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;  // 操作类型 0：从结果页跳转到手机加速扫描；其它：跳转到CPU降温扫描

    public ResultActionListener(Object object, int n) {
        this.kind = n;
        this.owner = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // 结果页：推荐手机加速
                Object object = this.owner;
                PhoneResultActivity phoneResultActivity = (PhoneResultActivity) object;
                Intrinsics.checkNotNullParameter(phoneResultActivity, "this$0");
                // Junk Clean, Battery Saver and CPU Cool each map to their own event name. Phone
                // Booster and unknown types log nothing before navigating.
                String resultType = phoneResultActivity.getResultType();
                if (Intrinsics.areEqual(resultType, "Junk Clean")) {
                    FirebaseAnalytics firebaseAnalytics = phoneResultActivity.analytics;
                    AppUtils.logEventWithValue(firebaseAnalytics, "clean_result", "clk_recommend");
                } else if (Intrinsics.areEqual(resultType, "Battery Saver")) {
                    FirebaseAnalytics firebaseAnalytics = phoneResultActivity.analytics;
                    AppUtils.logEventWithValue(firebaseAnalytics, "saver_result", "clk_recommend");
                } else if (Intrinsics.areEqual(resultType, "CPU Cool")) {
                    FirebaseAnalytics firebaseAnalytics = phoneResultActivity.analytics;
                    AppUtils.logEventWithValue(firebaseAnalytics, "cooler_result", "clk_recommend");
                }
                Intent intent = new Intent(phoneResultActivity, PhoneScanActivity.class);
                intent.putExtra("TYPE", "Phone Booster");
                phoneResultActivity.startActivity(intent);
                phoneResultActivity.finish();
                break;
            }
            default: {
                // 如果是CPU降温
                Object object = this.owner;
                HomeFragment homeFragment = (HomeFragment) object;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // homeFeatureClicked is set only when CPU Cooler is the item named in
                // PhoneApp.homeFeatureName.
                if (Intrinsics.areEqual("CPU Cooler", PhoneApp.homeFeatureName)) {
                    PhoneApp.homeFeatureClicked = true;
                }
                // Removal happens only when the entry is present, so later clicks leave homeList
                // as it is.
                if (homeFragment.homeList.contains("CPU Cooler")) {
                    homeFragment.homeList.remove("CPU Cooler");
                }
                int temperature = homeFragment.cpuTemperature;
                // Lowers the value by 2 only above 29, so this step never takes it below 28. For
                // example, 35 becomes 33, 30 becomes 28, and 29 stays 29.
                if (temperature > 29) {
                    homeFragment.cpuTemperature = temperature - 2;
                }
                homeFragment.isCpuCooled = true;
                // HideCoolerPopJob runs in the fragment's lifecycle scope, which is cancelled when
                // that lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homeFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideCoolerPopJob(homeFragment, null));
                // requireActivity throws IllegalStateException on a detached fragment; by then the
                // flags and temperature above have already changed.
                Intent intent = new Intent(homeFragment.requireActivity(), PhoneScanActivity.class);
                intent.putExtra("TYPE", "CPU Cool");
                homeFragment.startActivity(intent);
                FirebaseAnalytics firebaseAnalytics = MainActivity.firebaseAnalytics;
                // MainActivity's static analytics must be set. The event is logged only after the
                // scan page has been started.
                Intrinsics.checkNotNull(firebaseAnalytics);
                AppUtils.logEventWithValue(firebaseAnalytics, "home_entrance", "clk_cooler");
                break;
            }
        }
    }
}
