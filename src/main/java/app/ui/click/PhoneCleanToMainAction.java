package app.ui.click;

import android.content.Intent;

import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.activity.PhoneCleanActivity;

/**
 * No-argument callback that replaces the clean screen with the main screen and returns the unit
 * value.
 */
public final class PhoneCleanToMainAction extends eb.g_2 implements db.a_2 {
    public final PhoneCleanActivity activity;

    public PhoneCleanToMainAction(PhoneCleanActivity phoneCleanActivity) {
        super(0);
        this.activity = phoneCleanActivity;
    }

    @Override
    public Object b() {
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        // Finished after starting MainActivity so Back does not reopen the clean screen.
        this.activity.finish();
        return ta.k_2.a;
    }
}
