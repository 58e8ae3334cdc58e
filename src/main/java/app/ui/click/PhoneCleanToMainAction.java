/*
 * No-argument callback that opens MainActivity and then finishes the phone clean screen, so the
 * main screen takes its place. It returns Unit, as a Function0 completion action must.
 */
package app.ui.click;

import android.content.Intent;

import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.activity.PhoneCleanActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhoneCleanToMainAction extends Lambda implements Function0 {
    public final PhoneCleanActivity activity;

    public PhoneCleanToMainAction(PhoneCleanActivity phoneCleanActivity) {
        super(0);
        this.activity = phoneCleanActivity;
    }

    @Override
    public Object invoke() {
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
