/*
 * Function0 run after an interstitial on the scan screen. It reads the "INSTALL" flag from the
 * "MASTER_PRIVET" preferences; on a first run it stores true and opens MainActivity. The
 * PhoneScanActivity is finished in every case.
 */
package app.ui.click;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.activity.PhoneScanActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class PhoneScanFinishAction extends Lambda implements Function0 {

    public final PhoneScanActivity activity;

    @Override
    public Object invoke() {
        Application application = PhoneApp.instance;
        // Stays null when PhoneApp.instance is null, and the first-run branch is then skipped.
        SharedPreferences sharedPreferences = null;
        if (application != null) {
            sharedPreferences = application.getSharedPreferences("MASTER_PRIVET", 0);
        }
        // On the first run, mark the app as installed and open the main screen.
        if (Intrinsics.areEqual((sharedPreferences == null) ? null : Boolean.valueOf(sharedPreferences.getBoolean("INSTALL", false)), Boolean.FALSE)) {
            Application application2 = PhoneApp.instance;
            // The application is read again, and a null at this point only skips the write while
            // MainActivity still opens.
            SharedPreferences sharedPreferences2 = application2 == null ? null : application2.getSharedPreferences("MASTER_PRIVET", 0);
            if (sharedPreferences2 != null) {
                SharedPreferences.Editor edit = sharedPreferences2.edit();
                if (edit != null) {
                    SharedPreferences.Editor putBoolean = edit.putBoolean("INSTALL", true);
                    if (putBoolean != null) {
                        // commit writes synchronously, so the flag is stored before MainActivity
                        // starts.
                        putBoolean.commit();
                    }
                }
            }
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        }
        // Runs on both paths, so the scan screen always closes.
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public PhoneScanFinishAction(PhoneScanActivity activity) {
        super(0);
        this.activity = activity;
    }
}
