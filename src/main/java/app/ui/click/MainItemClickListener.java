/*
 * One click listener shared by three screens. The action code chosen at construction decides both
 * the handler and the type that target is cast to. Action 0 shows an interstitial on the app
 * manager screen, handing it AppManagerFinishAction to close that screen. Action 1 logs a
 * recommend click for the result screen and opens the battery saver scan. Any other code forwards
 * the click to the home fragment's junk clean tile. A target whose type does not match its action
 * fails with ClassCastException on click.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.R;
import com.torteren.master.cleaner.booster.activity.AppManagerActivity;
import com.torteren.master.cleaner.booster.activity.PhoneResultActivity;
import com.torteren.master.cleaner.booster.activity.PhoneScanActivity;
import com.torteren.master.cleaner.booster.b.MasterAdBean;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import app.home.HomeFragment;
import ads.preload.AdPreloader;
import ads.preload.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MainItemClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1, or any other value.
     */
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    AppManagerActivity activity = (AppManagerActivity) this.target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    AdPreloader preloader = AdPreloader.getInstance();
                    MasterAdBean bean = PhoneApp.masterAdList.get(16);
                    Intrinsics.checkNotNullExpressionValue(bean, "PhoneApp.masterAdList[16]");
                    // Index 16 supplies both the ad bean and the name used for the cache lookup.
                    // When nothing is cached under that name, null is passed as the loaded ad.
                    preloader.showInterstitialAd(activity, bean, PhoneApp.adCacheMap.get(PhoneApp.masterAdList.get(16).getAdName()), new AppManagerFinishAction(activity));
                    return;
                }
            case 1:
                {
                    PhoneResultActivity activity = (PhoneResultActivity) this.target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    String type = activity.getResultType();
                    FirebaseAnalytics analytics;
                    String event;
                    // Only these three result types log an event. Any other type, Battery Saver
                    // included, skips logging but still navigates.
                    if (Intrinsics.areEqual(type, "Junk Clean")) {
                        analytics = activity.analytics;
                        event = "clean_result";
                        AppUtils.logEventWithValue(analytics, event, "clk_recommend");
                    } else if (Intrinsics.areEqual(type, "Phone Booster")) {
                        analytics = activity.analytics;
                        event = "booster_result";
                        AppUtils.logEventWithValue(analytics, event, "clk_recommend");
                    } else if (Intrinsics.areEqual(type, "CPU Cool")) {
                        analytics = activity.analytics;
                        event = "cooler_result";
                        AppUtils.logEventWithValue(analytics, event, "clk_recommend");
                    }
                    Intent intent = new Intent(activity, PhoneScanActivity.class);
                    // TYPE is set to Battery Saver whichever result type was shown.
                    intent.putExtra("TYPE", "Battery Saver");
                    activity.startActivity(intent);
                    // Finishing removes the result screen, so Back does not return to it.
                    activity.finish();
                    return;
                }
            default:
                {
                    HomeFragment fragment = (HomeFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // callOnClick runs the junk clean tile's own listener, so this entry behaves
                    // like tapping that tile.
                    fragment.findCachedView(R.id.ic_layout_home_junk_clean).callOnClick();
                    return;
                }
        }
    }

    public MainItemClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
