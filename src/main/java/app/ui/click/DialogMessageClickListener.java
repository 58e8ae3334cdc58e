/*
 * Forwards any click to the activity's tv_phone_dialog_button by calling callOnClick, so the
 * clicked view runs whatever handler that button has.
 */
package app.ui.click;

import android.view.View;
import android.widget.TextView;

import com.torteren.master.cleaner.booster.R;
import com.torteren.master.cleaner.booster.activity.PhoneAcActivity;
import kotlin.jvm.internal.Intrinsics;

final public class DialogMessageClickListener implements View.OnClickListener {

    public final PhoneAcActivity activity;

    @Override
    final public void onClick(View view) {
        final PhoneAcActivity activity = this.activity;
        // Throws NullPointerException when the activity is null, before the view lookup.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((TextView) activity.findViewById(R.id.tv_phone_dialog_button)).callOnClick();
    }

    public DialogMessageClickListener(PhoneAcActivity activity) {
        this.activity = activity;
    }
}
