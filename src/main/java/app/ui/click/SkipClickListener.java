package app.ui.click;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.activity.InstallCleanActivity;
import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.activity.WebViewActivity;
import com.torteren.master.cleaner.booster.b.MasterAdBean;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import app.home.ToolKitFragment;
import java.security.SecureRandom;
import ads.preload.AdPreloader;
import ads.preload.AppUtils;
import app.core.uo0;
import ta.k_2;

/**
 * classId 0 is the first-run skip, 1 closes the web screen, and anything else is the toolkit power
 * saving entry.
 */
final public class SkipClickListener implements View.OnClickListener {

    public final int classId;
    public final Object obj;

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                final InstallCleanActivity activity = (InstallCleanActivity) this.obj;
                int i = InstallCleanActivity.DEFAULT_ID;
                uo0.e(activity, "this$0");
                AppUtils.logEventWithValue(activity.analytics, "first_guide", "clk_skip");
                AdPreloader preloaderCompanion = AdPreloader.Companion;
                AdPreloader.Holder holder = AdPreloader.Holder.INSTANCE;
                AdPreloader preloader = AdPreloader.Holder.preloader;
                PhoneApp.Companion appCompanion = PhoneApp.Companion;
                // Uses the same ad slot, index 24, as the clean button, but a different follow-up.
                Object adBean = PhoneApp.masterAdList.get(24);
                uo0.d(adBean, "adList[24]");
                // The exit step runs in InstallCleanExitAction once the preloader hands off.
                preloader.loadAd(activity, (MasterAdBean) adBean, PhoneApp.adCacheMap.get(PhoneApp.masterAdList.get(24).getAdName()), new InstallCleanExitAction(activity));
                return;
            case 1:
                final WebViewActivity activity2 = (WebViewActivity) this.obj;
                kotlin.jvm.functions.Function2<? super Boolean, ? super String, kotlin.Unit> callback = WebViewActivity.urlCallback;
                uo0.e(activity2, "this$0");
                activity2.finish();
                return;
            default:
                final ToolKitFragment fragment = (ToolKitFragment) this.obj;
                int i2 = ToolKitFragment.DEFAULT_SCAN_TYPE;
                uo0.e(fragment, "this$0");
                // canClick gates repeated taps; when it refuses, nothing changes.
                if (AppUtils.canClick()) {
                    PhoneApp.Companion companion = PhoneApp.Companion;
                    // The home-three flag is set only when power saving is the promoted tool.
                    if (uo0.a("Power Saving", PhoneApp.homeThreeToolName)) {
                        PhoneApp.homeThreeToolClicked = true;
                    }
                    MainActivity companion2 = MainActivity.instance;
                    MainActivity.isPowerSavingClicked = true;
                    // A value between 30 and 39.
                    MainActivity.powerSavingValue = new SecureRandom().nextInt(10) + 30;
                    // The entry is removed from the home list so it is not offered again.
                    MainActivity.homeArrayThreeItems.remove("Power Saving");
                    FirebaseAnalytics firebaseAnalytics = fragment.analytics;
                    uo0.c(firebaseAnalytics);
                    AppUtils.logEventWithValue(firebaseAnalytics, "toolkit_show", "clk_saving");
                    // The launch name selects the power saving screen.
                    fragment.launchBigFileScan("TOOL_KIT_POWER_SAVING");
                    return;
                }
                return;
        }
    }

    public SkipClickListener(Object obj, int i) {
        this.classId = i;
        this.obj = obj;
    }
}
