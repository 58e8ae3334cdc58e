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

/**
 * Click handler for two hosts: type 0 expects a PhoneDetailActivity, and every other value expects
 * a HomeFragment.
 */
public final class BubbleSaverClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public BubbleSaverClickListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 -> {
                PhoneDetailActivity this$0 = (PhoneDetailActivity) this.target;
                AdPreloader adPreloader = AdPreloader.getInstance();
                // The install check runs as the ad callback, so it only takes effect after the
                // interstitial step.
                Function0 function0 = new InstallCheckAction(this$0);
                // Uses ad slot 5. Its cached ad is looked up by the slot's own name.
                adPreloader.showInterstitialAd(this$0, PhoneApp.masterAdList.get(5),
                        PhoneApp.adCacheMap.get(PhoneApp.masterAdList.get(5).getAdName()), function0);
            }
            default -> {
                HomeFragment this$02 = (HomeFragment) this.target;
                FirebaseAnalytics firebaseAnalytics1 = MainActivity.firebaseAnalytics;
                // The static analytics field on MainActivity is checked before logging.
                Intrinsics.checkNotNull(firebaseAnalytics1);
                AppUtils.logEventWithValue(firebaseAnalytics1, "home_entrance", "clk_bubble_saver");
                // The bubble reuses the battery saver entry's own click handler, so both follow
                // the same path.
                this$02.findCachedView(R.id.ic_layout_home_battery_saver).callOnClick();
            }
        }
    }
}
