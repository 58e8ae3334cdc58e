/*
 * Zero-argument callback that clears the cached ad for the ad list entry at index 24, then opens
 * PhoneCleanActivity in junk-clean mode with a size label and finishes the calling
 * InstallCleanActivity.
 */
package app.ui.click;

import android.content.Intent;

import com.torteren.master.cleaner.booster.activity.InstallCleanActivity;
import com.torteren.master.cleaner.booster.activity.PhoneCleanActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import ads.preload.AppUtils;
import kotlin.random.Random;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstallCleanJunkAction extends Lambda implements Function0 {
    public final InstallCleanActivity activity;

    public InstallCleanJunkAction(InstallCleanActivity installCleanActivity) {
        super(0);
        this.activity = installCleanActivity;
    }

    @Override
    public Object invoke() {
        PhoneApp.adCacheMap.put(PhoneApp.masterAdList.get(24).getAdName(), null);
        Intent intent = new Intent(this.activity, PhoneCleanActivity.class);
        intent.putExtra("TYPE", "Junk Clean");
        // The size is not measured: a random byte count from 1,024,000,000 up to but excluding
        // 3,000,000,000 is turned into a display string by bytesToMegabytesSmart.
        intent.putExtra("CLEAN_NUM", AppUtils.bytesToMegabytesSmart(Random.Default.nextLong(1024000000L, 3000000000L)));
        this.activity.startActivity(intent);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
