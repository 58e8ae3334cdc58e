/*
 * Handles navigation clicks on three owners chosen by kind. Kind 0 logs a back click on
 * ChargeHistoryActivity and leaves through an interstitial ad, with ChargeHistoryFinishAction as
 * the callback. Kind 1 logs a recommendation click on PhoneResultActivity under an event name
 * picked from the result type, then opens the CPU Cool scan and finishes. Any other kind opens
 * PrivateActivity from a SettingsFragment.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.activity.ChargeHistoryActivity;
import com.torteren.master.cleaner.booster.activity.PhoneResultActivity;
import com.torteren.master.cleaner.booster.activity.PhoneScanActivity;
import com.torteren.master.cleaner.booster.activity.PrivateActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import app.home.SettingsFragment;
import ads.preload.AdPreloader;
import ads.preload.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;  // 点击类型标识，用于区分不同的点击事件
    public final Object owner;  // 持有当前 Activity 或 Fragment 的引用

    public NavigationClickListener(Object object, int n) {
        this.kind = n;
        this.owner = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {  // 根据不同的 kind 进行不同的操作
            case 0: {
                Object object = this.owner;
                // The cast throws ClassCastException if owner is not the type that kind 0 expects.
                ChargeHistoryActivity chargeHistoryActivity = (ChargeHistoryActivity) object;  // 将 owner 转换为 ChargeHistoryActivity 类型

                Intrinsics.checkNotNullParameter(chargeHistoryActivity, "this$0");
                FirebaseAnalytics firebaseAnalytics = chargeHistoryActivity.analytics;
                Intrinsics.checkNotNull(firebaseAnalytics);
                AppUtils.logEventWithValue(firebaseAnalytics, "toolkit_history", "clk_back");  // 发送分析事件

                // 加载广告，回调中关闭页面
                AdPreloader.getInstance().showInterstitialAd(chargeHistoryActivity, PhoneApp.masterAdList.get(16), PhoneApp.adCacheMap.get(PhoneApp.masterAdList.get(16).getAdName()), new ChargeHistoryFinishAction(chargeHistoryActivity));
                break;
            }
            case 1: {
                Object object = this.owner;
                PhoneResultActivity phoneResultActivity = (PhoneResultActivity) object;  // 将 owner 转换为 PhoneResultActivity 类型

                Intrinsics.checkNotNullParameter(phoneResultActivity, "this$0");
                // For example, a Phone Booster result logs booster_result. CPU Cool or any
                // unlisted type matches no branch and logs nothing, but navigation still happens.
                String resultType = phoneResultActivity.getResultType();  // 获取结果类型
                if (Intrinsics.areEqual(resultType, "Junk Clean")) {
                    FirebaseAnalytics firebaseAnalytics = phoneResultActivity.analytics;
                    AppUtils.logEventWithValue(firebaseAnalytics, "clean_result", "clk_recommend");
                } else if (Intrinsics.areEqual(resultType, "Phone Booster")) {
                    FirebaseAnalytics firebaseAnalytics = phoneResultActivity.analytics;
                    AppUtils.logEventWithValue(firebaseAnalytics, "booster_result", "clk_recommend");
                } else if (Intrinsics.areEqual(resultType, "Battery Saver")) {
                    FirebaseAnalytics firebaseAnalytics = phoneResultActivity.analytics;
                    AppUtils.logEventWithValue(firebaseAnalytics, "saver_result", "clk_recommend");
                }
                Intent intent = new Intent(phoneResultActivity, PhoneScanActivity.class);
                // The scan page reads the TYPE extra; CPU Cool is opened whichever result was
                // shown.
                intent.putExtra("TYPE", "CPU Cool");
                phoneResultActivity.startActivity(intent);
                // Finishing keeps the result page off the back stack once the scan has started.
                phoneResultActivity.finish();
                break;
            }
            default: {
                Object object = this.owner;
                SettingsFragment settingsFragment = (SettingsFragment) object;  // 将 owner 转换为 SettingsFragment 类型

                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // requireActivity throws IllegalStateException if the fragment is detached when
                // the click arrives.
                Intent intent = new Intent(settingsFragment.requireActivity(), PrivateActivity.class);  // 创建 Intent
                settingsFragment.startActivity(intent);  // 启动 Activity
                break;
            }
        }
    }
}
