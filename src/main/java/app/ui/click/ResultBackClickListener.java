/*
 * Click handler with two roles, chosen by kind. Kind 0 is the result screen's back action: it
 * reports the result event, then either shows the reused ExitDialogFragment and logs
 * final_clk_back show, or requests the masterAdList entry 5 interstitial with
 * ResultHomeNavigationAction as the callback. Any other kind opens WebViewActivity from a
 * HomeFragment. target must have the type its kind casts to.
 */
package app.ui.click;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.activity.PhoneResultActivity;
import com.torteren.master.cleaner.booster.activity.WebViewActivity;
import com.torteren.master.cleaner.booster.b.MasterAdBean;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import ads.preload.AdPreloader;
import ads.preload.AppUtils;
import app.dialog.ExitDialogFragment;
import app.home.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ResultBackClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ResultBackClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PhoneResultActivity activity = (PhoneResultActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String type = activity.getResultType();
                // getResultType must not return null here, or the check throws before anything
                // else runs.
                Intrinsics.checkNotNull(type);
                // Reported with false on every back press, before the choice between dialog and
                // ad.
                activity.reportResultEvent(type, false);
                boolean flag = activity.showBackDialog;
                // The first back press with showBackDialog set shows the exit dialog; later ones show
                // the slot 5 ad and close the screen.
                if (flag) {
                    ExitDialogFragment exitDialogFragment = activity.exitDialog;
                    // The dialog is created once and kept in exitDialog for reuse.
                    if (exitDialogFragment == null) {
                        // The dialog is built with ResultTopLayoutClickAction for this activity.
                        exitDialogFragment = new ExitDialogFragment(new ResultTopLayoutClickAction(activity));
                        activity.exitDialog = exitDialogFragment;
                    }
                    exitDialogFragment.show(activity.getSupportFragmentManager(), "");
                    // Cleared after show, so a press made after the dialog is dismissed goes to
                    // the ad branch.
                    activity.showBackDialog = false;
                    Application app = PhoneApp.instance;
                    Intrinsics.checkNotNull(app);
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(app);
                    Intrinsics.checkNotNullExpressionValue(instance, "getInstance(PhoneApp.instance!!)");
                    AppUtils.logEventWithValue(instance, "final_clk_back", "show");
                } else {
                    AdPreloader loader = AdPreloader.getInstance();

                    MasterAdBean adBean = PhoneApp.masterAdList.get(5);
                    Intrinsics.checkNotNullExpressionValue(adBean, "PhoneApp.masterAdList[5]");

                    loader.showInterstitialAd(activity, adBean,
                            PhoneApp.adCacheMap.get(PhoneApp.masterAdList.get(5).getAdName()),
                            new ResultHomeNavigationAction(activity));
                }
                return;
            default:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // The fragment must be attached, because requireActivity throws otherwise.
                homeFragment.startActivity(new Intent(homeFragment.requireActivity(), WebViewActivity.class));
                return;
        }
    }
}
