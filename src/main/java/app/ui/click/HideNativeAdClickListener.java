/*
 * Click handler on the main screen that hides the ll_main_native layout. Before hiding it, when
 * PhoneApp.adwinEnter's type_show is "on", it writes ACTIVE_FLOAT_ADWIN_REFRESH as true into the
 * PHONE_PRIVET shared preferences.
 */
package app.ui.click;

import android.app.Application;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import com.torteren.master.cleaner.booster.R;
import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;
import kotlin.jvm.internal.Intrinsics;

public final class HideNativeAdClickListener implements View.OnClickListener {

    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");

        if (Intrinsics.areEqual(PhoneApp.adwinEnter.getType_show(), "on")) {
            Application app = PhoneApp.instance;
            // Each step is null-guarded, so with no application instance the preference write is
            // skipped silently but the layout is still hidden.
            SharedPreferences sharedPreferences = app == null ?
                    null : app.getSharedPreferences("PHONE_PRIVET", 0);
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (editor != null) {
                    SharedPreferences.Editor putEditor = editor.putBoolean("ACTIVE_FLOAT_ADWIN_REFRESH", true);
                    if (putEditor != null) {
                        // commit writes synchronously on the click thread, and its boolean result
                        // is ignored.
                        putEditor.commit();
                    }
                }
            }
        }
        ((RelativeLayout) mainActivity.findCachedView(R.id.ll_main_native)).setVisibility(View.GONE);

    }

    public HideNativeAdClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
