/*
 * Click handler for two screens, chosen by action. Action 0 treats target as a PhoneScanActivity.
 * It first logs a scan event for the current scan type with false, then its showBackDialog flag
 * chooses between showing an AdHelper dialog and showing an interstitial followed by
 * PhoneScanFinishAction. Any other action treats target as a SettingsFragment and opens the app's
 * store listing.
 */
package app.ui.click;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.activity.PhoneScanActivity;
import com.torteren.master.cleaner.booster.b.MasterAdBean;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import dialog.AdHelper;
import app.home.SettingsFragment;
import ads.preload.AdPreloader;
import ads.preload.AppUtils;
import kotlin.jvm.internal.Intrinsics;

final public class ScanBackClickListener implements View.OnClickListener {

    /**
     * 0 selects the scan back branch, and every other value selects the settings branch.
     */
    public final int action;
    public final Object target;

    public ScanBackClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    final public void onClick(View view) {
        switch (action) {
            case 0: {
                final PhoneScanActivity activity = (PhoneScanActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String scanType = activity.getScanType();
                // A null scan type throws here, before any event or dialog.
                Intrinsics.checkNotNull(scanType);
                activity.logScanEvent(scanType, false);
                // The first back press shows the dialog, later ones show the ad and leave.
                if (activity.showBackDialog) {
                    // Cleared before the dialog is shown, so the next press goes to the ad
                    // whatever the dialog does.
                    activity.showBackDialog = false;
                    AdHelper adHelper = activity.adHelper;
                    // Built on first use and cached on the activity, so later presses reuse it.
                    if (adHelper == null) {
                        adHelper = new AdHelper();
                        activity.adHelper = adHelper;
                    }
                    adHelper.show(activity.getSupportFragmentManager(), "");
                    Application application = PhoneApp.instance;
                    // Throws when the application instance is null, and by then the dialog is
                    // already showing.
                    Intrinsics.checkNotNull(application);
                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(application);
                    Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(PhoneApp.instance!!)");
                    AppUtils.logEventWithValue(analytics, "process_clk_back", "show");
                } else {
                    AdPreloader preloader = AdPreloader.getInstance();
                    // Index 5 gives the bean, and its name is the key for the cached ad in
                    // adCacheMap.
                    MasterAdBean adBean = PhoneApp.masterAdList.get(5);
                    Intrinsics.checkNotNullExpressionValue(adBean, "adList[5]");
                    // Leaving the screen is left to PhoneScanFinishAction, which the preloader is
                    // handed as its follow-up.
                    preloader.showInterstitialAd(activity, adBean, PhoneApp.adCacheMap.get(PhoneApp.masterAdList.get(5).getAdName()), new PhoneScanFinishAction(activity));
                }
                return;
            }
            default: {
                final SettingsFragment fragment = (SettingsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final Intent intent = new Intent("android.intent.action.VIEW");
                StringBuilder sb = new StringBuilder();
                // The page address is built from this prefix plus the package name.
                sb.append("https://play.google.com/store/apps/details?id=");
                Application application = PhoneApp.instance;
                // A null application appends the text "null", which yields a listing page for a
                // package that does not exist.
                sb.append(application != null ? application.getPackageName() : null);
                intent.setData(Uri.parse(sb.toString()));
                // Setting the package sends the view intent to that store app only, instead of
                // showing a chooser.
                intent.setPackage("com.android.vending");
                fragment.startActivity(intent);
                return;
            }
        }
    }
}
