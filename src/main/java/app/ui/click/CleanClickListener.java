/*
 * Click handler for two screens, chosen by kind. With kind 0 the target is an
 * InstallCleanActivity: the clean tap is logged, then an interstitial is shown with
 * InstallCleanJunkAction as its follow-up. With any other kind the target is a ToolKitFragment: if
 * AppUtils.canClick() allows it, the file manager entry is marked clicked in shared static state,
 * removed from MainActivity's home list and logged. A request for all-files access then follows,
 * with ToolKitBigFileLauncher as its callback.
 */
package app.ui.click;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.activity.InstallCleanActivity;
import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.b.MasterAdBean;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import app.home.ToolKitBigFileLauncher;
import app.home.ToolKitFragment;
import ads.preload.AdPreloader;
import ads.preload.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 is the first-run clean button; every other value is the toolkit file manager entry.
 */
public final class CleanClickListener implements View.OnClickListener  {

    /**
     * 0 selects the first-run branch, and every other value selects the toolkit branch.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                final InstallCleanActivity activity = (InstallCleanActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Uses the activity's own analytics field without a null check.
                AppUtils.logEventWithValue(activity.analytics, "first_guide", "clk_clean");
                AdPreloader preloader = AdPreloader.getInstance();
                MasterAdBean adBean = PhoneApp.masterAdList.get(24);
                Intrinsics.checkNotNullExpressionValue(adBean, "adList[24]");
                // The entry at index 24 supplies both the bean and, through its name, the cached
                // ad key.
                preloader.showInterstitialAd(activity, adBean, PhoneApp.adCacheMap.get(PhoneApp.masterAdList.get(24).getAdName()), new InstallCleanJunkAction(activity));
                return;
            default:
                final ToolKitFragment fragment = (ToolKitFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // When canClick returns false the click does nothing at all.
                if (AppUtils.canClick()) {
                    // appCleanClicked is set only when the current app clean name is exactly "File
                    // Manager".
                    if (Intrinsics.areEqual("File Manager", PhoneApp.appCleanName)) {
                        PhoneApp.appCleanClicked = true;
                    }
                    MainActivity.fileManagerClicked = true;
                    MainActivity.homeArrayTwoItems.remove("File Manager");
                    FirebaseAnalytics firebaseAnalytics = fragment.analytics;
                    Intrinsics.checkNotNull(firebaseAnalytics);
                    AppUtils.logEventWithValue(firebaseAnalytics, "toolkit_show", "clk_file");
                    final ToolKitBigFileLauncher bigFileLauncherCallback = new ToolKitBigFileLauncher(fragment);
                    // The request uses code 2, and ToolKitBigFileLauncher receives the outcome
                    // through the fragment it wraps.
                    AppUtils.requestAllFilesAccess(fragment.requireActivity(), 2, bigFileLauncherCallback);
                    return;
                }
                return;
        }
    }

    public CleanClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
