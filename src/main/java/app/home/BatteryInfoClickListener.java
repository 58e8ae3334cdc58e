/*
 * Handles a tap on the battery information tool on the home screen by updating shared static flags
 * and lists, then asking the fragment to start its scan flow with the TOOL_KIT_BATTERY_INFO key.
 */
package app.home;

import android.view.View;

import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;
import kotlin.jvm.internal.Intrinsics;

public final class BatteryInfoClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public BatteryInfoClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The featured-tool flag is set only when the currently featured name is exactly this
        // entry, so taps on other tools leave it alone.
        if (Intrinsics.areEqual("Battery Information", PhoneApp.homeThreeToolName)){PhoneApp.homeThreeToolClicked=true;}
        MainActivity.homeArrayThreeItems.remove("Battery Information");
        // Both state changes happen before startBigFileScan runs, so that call already sees them.
        MainActivity.isBatteryInfoClicked = true;
        fragment.startBigFileScan("TOOL_KIT_BATTERY_INFO");
    }
}
