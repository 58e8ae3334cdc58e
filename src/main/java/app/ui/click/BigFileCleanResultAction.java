package app.ui.click;

import android.content.Intent;

import com.torteren.master.cleaner.booster.activity.BigFileCleanActivity;
import com.torteren.master.cleaner.booster.activity.PhoneResultActivity;

import app.home.HomeFragment;

/**
 * Runs after the ad: opens the result screen with the activity's path type, then closes the
 * cleaning screen.
 */
public final class BigFileCleanResultAction extends eb.g_2 implements db.a_2 {
    public final BigFileCleanActivity activity;

    @Override
    public final Object b() {
        Intent intent = new Intent(activity, PhoneResultActivity.class);
        int startIndex = HomeFragment.START_INDEX;
        intent.putExtra("TYPE", (String) activity.pathType.getValue());
        activity.startActivity(intent);
        // Finishing after startActivity keeps the cleaning screen out of the back stack.
        activity.finish();
        return ta.k_2.a;
    }

    public BigFileCleanResultAction(BigFileCleanActivity activity) {
        super(0);
        this.activity = activity;
    }

}
