/*
 * Back-button handler for the notification manager screen. It logs clk_back under
 * toolkit_notification, then requests the masterAdList entry 16 interstitial with
 * NotificationFinishAction as its callback, which lowers suppressFullScreenAds and finishes the
 * screen.
 */
package app.ui.click;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.activity.NotificationManagerActivity;
import com.torteren.master.cleaner.booster.b.MasterAdBean;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import ads.preload.AdPreloader;
import ads.preload.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationBackClickListener implements View.OnClickListener {
    public final NotificationManagerActivity activity;

    @Override
    public final void onClick(View view) {
        NotificationManagerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FirebaseAnalytics firebaseAnalytics = activity.analytics;
        // The activity's analytics must already be set; a null value throws before any logging or
        // ad request.
        Intrinsics.checkNotNull(firebaseAnalytics);
        AppUtils.logEventWithValue(firebaseAnalytics, "toolkit_notification", "clk_back");
        AdPreloader loader = AdPreloader.getInstance();

        MasterAdBean adBean = PhoneApp.masterAdList.get(16);
        Intrinsics.checkNotNullExpressionValue(adBean, "PhoneApp.masterAdList[16]");

        // Finishing is left to the callback, so this handler does not close the screen itself.
        loader.showInterstitialAd(activity, adBean,
                PhoneApp.adCacheMap.get(PhoneApp.masterAdList.get(16).getAdName()),
                new NotificationFinishAction(activity));
    }

    public NotificationBackClickListener(NotificationManagerActivity activity) {
        this.activity = activity;
    }
}
