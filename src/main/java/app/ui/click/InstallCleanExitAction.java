package app.ui.click;

import android.content.Intent;

import com.torteren.master.cleaner.booster.activity.InstallCleanActivity;
import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import db.a_2;
import eb.g_2;
import ta.k_2;

public final class InstallCleanExitAction extends g_2 implements a_2 {
    public final InstallCleanActivity activity;

    public InstallCleanExitAction(InstallCleanActivity installCleanActivity) {
        super(0);
        this.activity = installCleanActivity;
    }

    @Override
    public Object b() {
        // Clears the cached ad for list entry 24 so the next show loads fresh; the list must hold
        // at least 25 entries.
        PhoneApp.adCacheMap.put(PhoneApp.masterAdList.get(24).getAdName(), null);
        // Opens the main screen and then finishes this one so back does not return here.
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
        return k_2.a;
    }
}
