/*
 * Click handler for two screens; the constructor's kind picks the branch on each click. For kind 0
 * the target is a PhoneCleanActivity, and its showBackDialog flag chooses between showing an
 * AdHelper dialog with a logged event and showing an interstitial ad whose follow-up is
 * PhoneCleanToMainAction. For any other kind the target is a HomeFragment: the tap is logged and
 * handed on to the booster card's view.
 */
package app.ui.click;

import android.app.Application;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.R;
import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.activity.PhoneCleanActivity;
import com.torteren.master.cleaner.booster.b.MasterAdBean;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import dialog.AdHelper;
import app.home.HomeFragment;
import ads.preload.AdPreloader;
import ads.preload.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 handles back on the clean screen; every other value is the home booster bubble.
 */
public final class CleanBackClickListener implements View.OnClickListener {

    /**
     * Only 0 is matched, so 1, 2 or -1 all take the home bubble branch.
     */
    public final int kind;
    /**
     * Cast in onClick to match kind, so a target of the wrong type throws ClassCastException at
     * click time.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                final PhoneCleanActivity activity = (PhoneCleanActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The first back press shows the dialog, later ones show the ad and leave.
                if (activity.showBackDialog) {
                    // Cleared before the dialog is shown, so the next press takes the ad path
                    // however this dialog ends.
                    activity.showBackDialog = false;
                    AdHelper adHelper = activity.adHelper;
                    // Built on first use and stored on the activity, so the same AdHelper is
                    // reused across presses.
                    if (adHelper == null) {
                        adHelper = new AdHelper();
                        activity.adHelper = adHelper;
                    }
                    adHelper.show(activity.getSupportFragmentManager(), "");
                    Application application = PhoneApp.instance;
                    // Throws when the application instance is null, and by then the dialog has
                    // already been shown.
                    Intrinsics.checkNotNull(application);
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(application);
                    Intrinsics.checkNotNullExpressionValue(instance, "getInstance(PhoneApp.instance!!)");
                    AppUtils.logEventWithValue(instance, "process_clk_back", "show");
                    return;
                }
                AdPreloader preloader = AdPreloader.getInstance();
                MasterAdBean adBean = PhoneApp.masterAdList.get(5);
                Intrinsics.checkNotNullExpressionValue(adBean, "adList[5]");
                // The bean's name is the key for the cached ad in adCacheMap, and
                // PhoneCleanToMainAction gets the activity so the preloader can run it after the
                // ad.
                preloader.showInterstitialAd(activity, adBean, PhoneApp.adCacheMap.get(PhoneApp.masterAdList.get(5).getAdName()), new PhoneCleanToMainAction(activity));
                return;
            default:
                final HomeFragment fragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FirebaseAnalytics firebaseAnalytics = MainActivity.firebaseAnalytics;
                // Reads a static field of MainActivity and throws here if it is still null.
                Intrinsics.checkNotNull(firebaseAnalytics);
                AppUtils.logEventWithValue(firebaseAnalytics, "home_entrance", "clk_bubble_booster");
                // Calling callOnClick on the booster card runs that view's own handler, so the
                // bubble behaves like a tap on the card.
                fragment.findCachedView(R.id.ic_layout_home_phone_booster).callOnClick();
                return;
        }
    }

    public CleanBackClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
