/*
 * Zero-argument callback that, when invoked, clears the cached ad stored under the name of the ad
 * list entry at index 24, then opens MainActivity from the held InstallCleanActivity and closes
 * that activity, returning Unit as Function0 requires.
 */
package app.ui.click;

import android.content.Intent;

import com.torteren.master.cleaner.booster.activity.InstallCleanActivity;
import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstallCleanExitAction extends Lambda implements Function0 {
    public final InstallCleanActivity activity;

    public InstallCleanExitAction(InstallCleanActivity installCleanActivity) {
        super(0);
        this.activity = installCleanActivity;
    }

    @Override
    public Object invoke() {
        PhoneApp.adCacheMap.put(PhoneApp.masterAdList.get(24).getAdName(), null);
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        // Finishing after startActivity takes the install-clean screen off the back stack, so Back
        // from MainActivity does not return to it.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
