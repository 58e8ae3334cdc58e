/*
 * Type 0 shows the detail screen's interstitial for ad slot 5 and hands it InstallCheckAction as
 * the callback. Any other type logs a home bubble saver click and forwards the tap to the home
 * fragment's battery saver layout through callOnClick, so that view's own listener does the actual
 * work.
 */
package app.ui.click;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.R;
import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.activity.PhoneDetailActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import ads.preload.AdPreloader;
import ads.preload.AppUtils;
import app.home.HomeFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BubbleSaverClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public BubbleSaverClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 -> {
                PhoneDetailActivity activity = (PhoneDetailActivity) this.target;
                AdPreloader adPreloader = AdPreloader.getInstance();
                // Ad slot index 5 is looked up twice, once for the ad entry and once for its
                // cached ad by name; InstallCheckAction finishes this activity and may open
                // MainActivity.
                Function0 function0 = new InstallCheckAction(activity);
                adPreloader.showInterstitialAd(activity, PhoneApp.masterAdList.get(5),
                        PhoneApp.adCacheMap.get(PhoneApp.masterAdList.get(5).getAdName()), function0);
            }
            default -> {
                HomeFragment fragment = (HomeFragment) this.target;
                FirebaseAnalytics firebaseAnalytics = MainActivity.firebaseAnalytics;
                Intrinsics.checkNotNull(firebaseAnalytics);
                AppUtils.logEventWithValue(firebaseAnalytics, "home_entrance", "clk_bubble_saver");
                // callOnClick runs the listener attached to that view directly, with no touch
                // feedback, and does nothing if the view has no listener.
                fragment.findCachedView(R.id.ic_layout_home_battery_saver).callOnClick();
            }
        }
    }
}
