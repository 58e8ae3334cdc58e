package app.home;

import android.content.Intent;

import com.torteren.master.cleaner.booster.activity.PhoneScanActivity;

/**
 * Opens the scan screen in junk clean mode when invoked.
 */
public final class JunkCleanLauncher extends eb.g_2 implements db.a_2 {
    public final HomeFragment fragment;

    public JunkCleanLauncher(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        Intent intent = new Intent(this.fragment.requireActivity(), PhoneScanActivity.class);
        HomeFragment fragment = this.fragment;
        int i = HomeFragment.START_INDEX;
        // The scan screen chooses its mode from this TYPE extra.
        intent.putExtra("TYPE", "Junk Clean");
        fragment.startActivity(intent);
        return ta.k_2.a;
    }
}
