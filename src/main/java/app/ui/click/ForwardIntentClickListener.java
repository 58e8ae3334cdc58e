package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.torteren.master.cleaner.booster.activity.PhoneAcActivity;

import eb.l_2;
import app.core.uo0;

/**
 * Tags the prepared intent with the popup type, starts it, and closes this screen.
 */
final public class ForwardIntentClickListener implements android.view.View.OnClickListener {

    public final String intentType;
    public final PhoneAcActivity activity;
    public final l_2 newIntent;

    @Override
    final public void onClick(View view) {
        l_2 intentRef = this.newIntent;
        String type = this.intentType;
        PhoneAcActivity phoneAcActivity = this.activity;
        int i = PhoneAcActivity.DEFAULT_INDEX;
        uo0.e(intentRef, "$newIntent");
        uo0.e(phoneAcActivity, "this$0");
        ((Intent) intentRef.v).putExtra("intent_type", type);
        phoneAcActivity.startActivity((Intent) intentRef.v);
        // Finishing afterwards keeps this screen out of the back stack.
        phoneAcActivity.finish();
    }

    public ForwardIntentClickListener(l_2 newIntent, String intentType, PhoneAcActivity phoneAcActivity) {
        this.newIntent = newIntent;
        this.intentType = intentType;
        this.activity = phoneAcActivity;
    }
}
