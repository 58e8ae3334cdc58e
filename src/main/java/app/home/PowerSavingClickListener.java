/*
 * Handles a tap on the power saving tool. It sets the featured-tool flag when this entry matches,
 * stores a random saving value on MainActivity, removes the entry from the shared home list and
 * sets the clicked flag. It then asks the fragment to start its scan flow with the
 * TOOL_KIT_POWER_SAVING key.
 */
package app.home;

import android.view.View;

import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import app.ui.click.RandomRange;
import kotlin.jvm.internal.Intrinsics;

public final class PowerSavingClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public PowerSavingClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (Intrinsics.areEqual("Power Saving", PhoneApp.homeThreeToolName)){PhoneApp.homeThreeToolClicked=true;}
        // A new value is drawn on every tap, before the scan flow starts.
        MainActivity.powerSavingValue = RandomRange.randomIntWithOffset(10, 30);
        MainActivity.homeArrayThreeItems.remove("Power Saving");
        MainActivity.isPowerSavingClicked = true;
        fragment.startBigFileScan("TOOL_KIT_POWER_SAVING");
    }
}
