/*
 * Type-switched click listener. Type 0 shows ad slot 16 from BigFileCleanActivity with a
 * BigFileCleanFinishAction callback. Type 1 logs a recommend click keyed by the result screen's
 * type and calls launchScanActivity with TOOL_KIT_APP_MANAGER. Any other value marks the
 * Notification Manage entry as used on the home screen and starts its scan. The default case
 * shares static state on PhoneApp and MainActivity with the other listeners in this package, and
 * the target must match the type or the cast throws.
 */
package app.ui.click;

import android.view.View;

import com.torteren.master.cleaner.booster.activity.BigFileCleanActivity;
import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.activity.PhoneResultActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import ads.preload.AdPreloader;
import ads.preload.AppUtils;
import app.home.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class BigFileClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public BigFileClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 -> {
                BigFileCleanActivity activity = (BigFileCleanActivity) this.target;
                AdPreloader adPreloader = AdPreloader.getInstance();
                // The ad for slot 16 of masterAdList is passed together with the cached ad that
                // adCacheMap holds under the slot's name, which is null when no entry exists, and
                // BigFileCleanFinishAction is the callback handed to showInterstitialAd.
                adPreloader.showInterstitialAd(activity, PhoneApp.masterAdList.get(16),
                        PhoneApp.adCacheMap.get(PhoneApp.masterAdList.get(16).getAdName()),
                        new BigFileCleanFinishAction(activity));
            }
            case 1 -> {
                PhoneResultActivity resultActivity = (PhoneResultActivity) this.target;
                String resultType = resultActivity.getResultType();
                // Result types other than the four listed log nothing but still launch the scan
                // below; Intrinsics.areEqual is null-tolerant, so a null type also just skips
                // logging.
                if (Intrinsics.areEqual(resultType, "Junk Clean")) {
                    AppUtils.logEventWithValue(resultActivity.analytics, "clean_result", "clk_recommend");
                } else if (Intrinsics.areEqual(resultType, "Phone Booster")) {
                    AppUtils.logEventWithValue(resultActivity.analytics, "booster_result", "clk_recommend");
                } else if (Intrinsics.areEqual(resultType, "Battery Saver")) {
                    AppUtils.logEventWithValue(resultActivity.analytics, "saver_result", "clk_recommend");
                } else if (Intrinsics.areEqual(resultType, "CPU Cool")) {
                    AppUtils.logEventWithValue(resultActivity.analytics, "cooler_result", "clk_recommend");
                }
                resultActivity.launchScanActivity("TOOL_KIT_APP_MANAGER");
            }
            default -> {
                HomeFragment fragment = (HomeFragment) this.target;
                // appCleanClicked is set only when the entry named in appCleanName is this one,
                // Notification Manage.
                if (Intrinsics.areEqual("Notification Manage", PhoneApp.appCleanName)) {
                    PhoneApp.appCleanClicked = true;
                }
                // The entry leaves homeArrayTwoItems and its clicked flag is set before the scan
                // starts; remove does nothing when the name is already gone, so repeated taps
                // leave the list unchanged.
                MainActivity.homeArrayTwoItems.remove("Notification Manage");
                MainActivity.notificationManageClicked = true;
                fragment.startBigFileScan("TOOL_KIT_NOTIFICATION");
            }
        }
    }
}
