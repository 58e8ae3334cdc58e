/*
 * Click handler that writes intentType into the boxed Intent as the "intent_type" extra, starts
 * that Intent, then finishes the PhoneAcActivity.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.torteren.master.cleaner.booster.activity.PhoneAcActivity;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

final public class ForwardIntentClickListener implements android.view.View.OnClickListener {

    public final String intentType;
    public final PhoneAcActivity activity;
    /**
     * A mutable box whose element is read only at click time, so the Intent it holds when the
     * click happens is the one started.
     */
    public final Ref.ObjectRef newIntent;

    @Override
    final public void onClick(View view) {
        Ref.ObjectRef intentRef = this.newIntent;
        String type = this.intentType;
        PhoneAcActivity phoneAcActivity = this.activity;
        Intrinsics.checkNotNullParameter(intentRef, "$newIntent");
        Intrinsics.checkNotNullParameter(phoneAcActivity, "this$0");
        ((Intent) intentRef.element).putExtra("intent_type", type);
        phoneAcActivity.startActivity((Intent) intentRef.element);
        // Finishing after the start removes this activity from the back stack.
        phoneAcActivity.finish();
    }

    public ForwardIntentClickListener(Ref.ObjectRef newIntent, String intentType, PhoneAcActivity phoneAcActivity) {
        this.newIntent = newIntent;
        this.intentType = intentType;
        this.activity = phoneAcActivity;
    }
}
