/*
 * Click handler for a PhoneAcActivity popup. It logs one Firebase Analytics event picked by
 * intentType, puts the type on the boxed Intent as "intent_type", starts that Intent and finishes
 * the activity.
 */
package app.ui.click;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.activity.PhoneAcActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

final public class IntentPopupClickListener implements View.OnClickListener {

    public final PhoneAcActivity activity;
    public final String intentType;
    public final Ref.ObjectRef newIntent;

    @Override
    final public void onClick(View view) {
        PhoneAcActivity phoneAcActivity = this.activity;
        String type = this.intentType;
        Ref.ObjectRef intentRef = this.newIntent;
        Intrinsics.checkNotNullParameter(phoneAcActivity, "this$0");
        Intrinsics.checkNotNullParameter(intentRef, "$newIntent");
        Application application = PhoneApp.instance;
        // Throws when the application instance is null, so nothing is logged or started.
        Intrinsics.checkNotNull(application);
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(application);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(PhoneApp.instance!!)");
        // A null type skips logging but still goes on to put a null extra and start the Intent.
        if (type != null) {
            // Only these five types log an event. Any other string logs nothing, and the Intent is
            // still started, for example "intent_other".
            switch (type) {
                case "intent_booster": {
                    // The event is logged with no parameters.
                    instance.logEvent("popup_clk_booster", null);
                    break;
                }
                case "intent_clean": {
                    instance.logEvent("popup_clk_clean", null);
                    break;
                }
                case "intent_cooler": {
                    instance.logEvent("popup_clk_cpu", null);
                    break;
                }
                case "intent_saver": {
                    instance.logEvent("popup_clk_battery", null);
                    break;
                }
                case "intent_uninstall": {
                    instance.logEvent("popup_clk_uninstall", null);
                    break;
                }
            }
        }
        ((Intent) intentRef.element).putExtra("intent_type", type);
        phoneAcActivity.startActivity((Intent) intentRef.element);
        // Finishing after the start drops the popup activity from the back stack.
        phoneAcActivity.finish();
    }

    public IntentPopupClickListener(PhoneAcActivity phoneAcActivity, String intentType, Ref.ObjectRef newIntent) {
        this.activity = phoneAcActivity;
        this.intentType = intentType;
        this.newIntent = newIntent;
    }
}
