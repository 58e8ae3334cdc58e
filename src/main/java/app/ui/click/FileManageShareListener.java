/*
 * Handles back and share clicks by kind. Kinds 0 and 1 log a toolkit back click for a
 * FileManageActivity or a PowerSavingActivity. They then hand the activity to AdPreloader's
 * showInterstitialAd with the ad config at index 16 of PhoneApp.masterAdList, the cached ad stored
 * under that config's name, and a finish action. The page therefore closes through that callback
 * rather than directly. Any other kind shares the app's Play Store link from a SettingsFragment
 * through the system chooser.
 */
package app.ui.click;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.activity.FileManageActivity;
import com.torteren.master.cleaner.booster.activity.PowerSavingActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import app.home.SettingsFragment;
import ads.preload.AdPreloader;
import ads.preload.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * FileManageShareListener 类实现了 View.OnClickListener 接口，用于处理不同类型的视图点击事件。
 */
public final class FileManageShareListener implements View.OnClickListener {

    /**
     * FileManageActivity for 0, PowerSavingActivity for 1, SettingsFragment otherwise; a mismatch
     * throws ClassCastException in onClick.
     */
    public final Object owner;
    public final int kind;

    public FileManageShareListener(Object object, int n) {
        this.kind = n;
        this.owner = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // 当 kind 为 0 时的处理逻辑
                Object object = this.owner;
                FileManageActivity fileManageActivity = (FileManageActivity) object;

                Intrinsics.checkNotNullParameter(fileManageActivity, "this$0");
                // 通过 FirebaseAnalytics 记录点击事件
                FirebaseAnalytics firebaseAnalytics = fileManageActivity.analytics;
                Intrinsics.checkNotNull(firebaseAnalytics);
                AppUtils.logEventWithValue(firebaseAnalytics, "toolkit_file", "clk_back");

                // The same list entry is used twice: once as the ad config and once for its name,
                // which keys the cache lookup.
                AdPreloader.getInstance().showInterstitialAd(fileManageActivity, PhoneApp.masterAdList.get(16), PhoneApp.adCacheMap.get(PhoneApp.masterAdList.get(16).getAdName()), new FileManageFinishAction(fileManageActivity));
                break;
            }
            case 1: {
                // 当 kind 为 1 时的处理逻辑
                Object object = this.owner;
                PowerSavingActivity powerSavingActivity = (PowerSavingActivity) object;
                Intrinsics.checkNotNullParameter(powerSavingActivity, "this$0");
                // 通过 FirebaseAnalytics 记录点击事件
                FirebaseAnalytics firebaseAnalytics = powerSavingActivity.analytics;
                Intrinsics.checkNotNull(firebaseAnalytics);
                AppUtils.logEventWithValue(firebaseAnalytics, "toolkit_save", "clk_back");

                // Same sequence as kind 0, with PowerSavingFinishAction closing the page.
                AdPreloader.getInstance().showInterstitialAd(powerSavingActivity, PhoneApp.masterAdList.get(16), PhoneApp.adCacheMap.get(PhoneApp.masterAdList.get(16).getAdName()), new PowerSavingFinishAction(powerSavingActivity));
                break;
            }
            default: {
                // 默认的处理逻辑
                Object object = this.owner;
                SettingsFragment settingsFragment = (SettingsFragment) object;
                // 分享应用的商店链接
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Intent intent = new Intent("android.intent.action.SEND");
                StringBuilder stringBuilder = new StringBuilder().append("https://play.google.com/store/apps/details?id=");
                Application application = PhoneApp.instance;
                // 获取应用的包名
                intent.putExtra("android.intent.extra.TEXT", stringBuilder.append(application != null ? application.getPackageName() : null).toString());
                intent.setType("text/plain");
                // The fragment's startActivity throws IllegalStateException if the fragment is not
                // attached when clicked.
                settingsFragment.startActivity(Intent.createChooser(intent, ""));
                break;
            }
        }
    }
}
