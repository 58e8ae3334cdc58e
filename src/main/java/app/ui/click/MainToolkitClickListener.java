/*
 * Click listener with two handlers picked by action code. Action 0 switches MainActivity to tab 1.
 * Any other code opens the app manager from the toolkit fragment. That second path sets static
 * flags on PhoneApp and MainActivity before launching, so other code reading them sees that App
 * Manager was opened.
 */
package app.ui.click;

import android.view.View;

import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import app.home.ToolKitFragment;
import ads.preload.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MainToolkitClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    MainActivity activity = (MainActivity) this.target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.selectTab(1);
                    return;
                }
            default:
                {
                    ToolKitFragment fragment = (ToolKitFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Clicks rejected by canClick are ignored entirely.
                    if (AppUtils.canClick()) {
                        if (Intrinsics.areEqual("App Manager", PhoneApp.appCleanName)) {
                            // This flag is set only when App Manager is the current appCleanName.
                            PhoneApp.appCleanClicked = true;
                        }
                        // Set on every click that canClick accepts, unlike appCleanClicked above.
                        MainActivity.appManagerClicked = true;
                        // Removing App Manager from pending tools with appManagerClicked set makes the
                        // list refresh.
                        MainActivity.homeArrayTwoItems.remove("App Manager");
                        // Launched with the TOOL_KIT_APP_MANAGER tag only after all the flags and
                        // the list have been updated.
                        fragment.launchBigFileScan("TOOL_KIT_APP_MANAGER");
                    }
                    return;
                }
        }
    }

    public MainToolkitClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
