/*
 * A no-argument function that opens PhoneScanActivity with the TYPE extra set to Junk Clean and
 * returns Unit.
 */
package app.home;

import android.content.Intent;

import com.torteren.master.cleaner.booster.activity.PhoneScanActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JunkCleanLauncher extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public JunkCleanLauncher(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must run while it is.
        Intent intent = new Intent(this.fragment.requireActivity(), PhoneScanActivity.class);
        intent.putExtra("TYPE", "Junk Clean");
        fragment.startActivity(intent);
        return Unit.INSTANCE;
    }
}
