/*
 * Click handler class serving two targets, chosen by kind. Kind 0 treats target as the
 * notification manager activity: it logs clk_button and opens the system screen listing
 * notification settings for all apps. Any other kind treats target as an ExitDialogFragment: it
 * logs clk_cancel under final_clk_back and dismisses the dialog. The target's type must match
 * kind, or the cast throws ClassCastException.
 */
package app.ui.click;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.activity.NotificationManagerActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import ads.preload.AppUtils;
import app.dialog.ExitDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationClickListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public NotificationClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                NotificationManagerActivity activity = (NotificationManagerActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FirebaseAnalytics firebaseAnalytics = activity.analytics;
                Intrinsics.checkNotNull(firebaseAnalytics);
                AppUtils.logEventWithValue(firebaseAnalytics, "toolkit_notification", "clk_button");
                // Raised before the settings screen opens; the catch below lowers it if no screen
                // can be opened, and NotificationFinishAction lowers it when this activity closes.
                PhoneApp.suppressFullScreenAds = true;
                Intent intent = new Intent();
                intent.setAction("android.settings.ALL_APPS_NOTIFICATION_SETTINGS");
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // A device without this settings screen (public from Android 13): the app stays here.
                    PhoneApp.suppressFullScreenAds = false;
                }
                return;
            }
            default: {
                ExitDialogFragment exitDialogFragment = (ExitDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(exitDialogFragment, "this$0");
                Application app = PhoneApp.instance;
                // This branch gets its FirebaseAnalytics instance from the application object,
                // which must be non-null here.
                Intrinsics.checkNotNull(app);
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(app);
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance(PhoneApp.instance!!)");
                AppUtils.logEventWithValue(instance, "final_clk_back", "clk_cancel");
                exitDialogFragment.dismiss();
                return;
            }
        }
    }
}
