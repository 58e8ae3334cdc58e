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

/**
 * Click handler for three hosts: type 0 expects a MainActivity, type 1 a ScanResultAdapter, and
 * every other value a ToolKitFragment.
 */
public final class BannerClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public BannerClickListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 -> {
                MainActivity this$03 = (MainActivity) this.target;
                // Switches to the tab at index 3.
                this$03.selectTab(3);
            }
            case 1 -> {
                ScanResultAdapter this$0 = (ScanResultAdapter) this.target;
                // The click is handed straight to the adapter's listener.
                this$0.listener.invoke();
            }
            default -> {
                final ToolKitFragment this$02 = (ToolKitFragment) this.target;
                Application app = PhoneApp.instance;
                // The app instance is checked before it is used to get the analytics instance.
                Intrinsics.checkNotNull(app);
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(app);
                AppUtils.logEventWithValue(instance, "adwin_tool_banner", "clk");
                Intent intent = new Intent(this$02.requireActivity(), WebView2Activity.class);
                // The URL comes from the top banner's second URL, and the "tk" type marks the tool
                // kit as the caller.
                intent.putExtra("URL", PhoneApp.bannerTop.getUrl2());
                intent.putExtra("type", "tk");
                this$02.startActivity(intent);
            }
        }
    }
}
