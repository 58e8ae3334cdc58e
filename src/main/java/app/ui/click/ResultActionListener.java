package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.activity.PhoneResultActivity;
import com.torteren.master.cleaner.booster.activity.PhoneScanActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import app.home.HomeFragment;
import app.home.CoolerPopupHider;
import g4.e_2;
import u3.b_2;
import ads.preload.AppUtils;
import app.core.uo0;

/**
 * Each kind expects a different owner type: 0 expects PhoneResultActivity, and anything else
 * expects HomeFragment.
 */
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
                int n = PhoneResultActivity.ZERO_VALUE;
                uo0.e(phoneResultActivity, "this$0");
                String resultType = phoneResultActivity.getResultType();
                int homeIndex = HomeFragment.START_INDEX;
                // Only these three result types are logged. Any other type, including "Phone
                // Booster", still navigates but logs nothing.
                if (uo0.a(resultType, "Junk Clean")) {
                    FirebaseAnalytics firebaseAnalytics = phoneResultActivity.analytics;
                    AppUtils.logEventWithValue(firebaseAnalytics, "clean_result", "clk_recommend");
                } else if (uo0.a(resultType, "Battery Saver")) {
                    FirebaseAnalytics firebaseAnalytics = phoneResultActivity.analytics;
                    AppUtils.logEventWithValue(firebaseAnalytics, "saver_result", "clk_recommend");
                } else if (uo0.a(resultType, "CPU Cool")) {
                    FirebaseAnalytics firebaseAnalytics = phoneResultActivity.analytics;
                    AppUtils.logEventWithValue(firebaseAnalytics, "cooler_result", "clk_recommend");
                }
                Intent intent = new Intent(phoneResultActivity, PhoneScanActivity.class);
                intent.putExtra("TYPE", "Phone Booster");
                phoneResultActivity.startActivity(intent);
                // The result page finishes after the scan starts, so back navigation does not
                // return to it.
                phoneResultActivity.finish();
                break;
            }
            default: {
                // 如果是CPU降温
                Object object = this.owner;
                HomeFragment homeFragment = (HomeFragment) object;
                int n = HomeFragment.START_INDEX;
                uo0.e(homeFragment, "this$0");
                PhoneApp.Companion companion = PhoneApp.Companion;
                // The flag is set only when the promoted home feature is the CPU cooler.
                if (uo0.a("CPU Cooler", PhoneApp.homeFeatureName)) {
                    PhoneApp.homeFeatureClicked = true;
                }
                // The entry is removed so the cooler is no longer listed on the home screen.
                if (homeFragment.homeList.contains("CPU Cooler")) {
                    homeFragment.homeList.remove("CPU Cooler");
                }
                int temperature = homeFragment.cpuTemperature;
                // The displayed temperature drops by 2 only above 29. For example, 35 becomes 33,
                // while 29 stays 29, so values never go below 28 here.
                if (temperature > 29) {
                    homeFragment.cpuTemperature = temperature - 2;
                }
                // The cooled flag is set before the popup-hiding job is launched, so the job sees
                // the updated state.
                homeFragment.isCpuCooled = true;
                e_2.i(b_2.f(homeFragment), null, 0, new CoolerPopupHider(homeFragment, null), 3, null);
                Intent intent = new Intent(homeFragment.Z(), PhoneScanActivity.class);
                intent.putExtra("TYPE", "CPU Cool");
                homeFragment.l0(intent);
                FirebaseAnalytics firebaseAnalytics = MainActivity.firebaseAnalytics;
                // MainActivity's static analytics must already be set when the home screen is
                // clicked.
                uo0.c(firebaseAnalytics);
                AppUtils.logEventWithValue(firebaseAnalytics, "home_entrance", "clk_cooler");
                break;
            }
        }
    }
}
