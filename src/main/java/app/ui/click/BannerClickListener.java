/*
 * One click listener shared by three screens, where the type code picks both the cast of target
 * and the action. Type 0 switches MainActivity to tab 3, and type 1 runs the ScanResultAdapter's
 * listener callback. Any other value logs an adwin tool banner click and opens WebView2Activity
 * with the top banner's second URL. Type and target must be paired correctly, since a mismatched
 * target fails with ClassCastException on the cast.
 */
package app.ui.click;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.activity.WebView2Activity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import ads.preload.AppUtils;
import app.home.ToolKitFragment;
import adapter.ScanResultAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class BannerClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public BannerClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 -> {
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.selectTab(3);
            }
            case 1 -> {
                ScanResultAdapter adapter = (ScanResultAdapter) this.target;
                adapter.listener.invoke();
            }
            default -> {
                final ToolKitFragment fragment = (ToolKitFragment) this.target;
                Application app = PhoneApp.instance;
                // checkNotNull throws if the application instance is not set, before the event is
                // logged.
                Intrinsics.checkNotNull(app);
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(app);
                AppUtils.logEventWithValue(instance, "adwin_tool_banner", "clk");
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so no intent is built or started then.
                Intent intent = new Intent(fragment.requireActivity(), WebView2Activity.class);
                intent.putExtra("URL", PhoneApp.bannerTop.getUrl2());
                intent.putExtra("type", "tk");
                fragment.startActivity(intent);
            }
        }
    }
}
