/*
 * Type 0 leaves PhoneDetailActivity for PhoneCleanActivity and then finishes itself, passing the
 * scan type and a count. The count is the total junk for Junk Clean and the recommended count
 * otherwise, plus the boost end percent for the three boost-like types. Any other type picks a
 * random remaining home tool entry, triggers its layout's click, and removes it from the
 * fragment's list. Each entry therefore comes up once, and once the list is empty every tap opens
 * App Manager.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.torteren.master.cleaner.booster.R;
import com.torteren.master.cleaner.booster.activity.PhoneCleanActivity;
import com.torteren.master.cleaner.booster.activity.PhoneDetailActivity;

import app.home.HomeFragment;

import java.security.SecureRandom;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class DetailCleanClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DetailCleanClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        switch (type) {
            case 0 -> {
                PhoneDetailActivity activity = (PhoneDetailActivity) this.target;
                String scanType = activity.getScanType();
                Intrinsics.checkNotNull(scanType);
                // reportExit gets false here, while InstallCheckAction passes true on its path;
                // checkNotNull throws if the scan type is null.
                activity.reportExit(scanType, false);
                String currentType = activity.getScanType();
                Intent intent;
                // Junk Clean sends getTotalJunk as CLEAN_NUM; every other type, known or not,
                // sends recommendedCount.
                if (Intrinsics.areEqual(currentType, "Junk Clean")) {
                    intent = new Intent(activity, PhoneCleanActivity.class);
                    intent.putExtra("TYPE", "Junk Clean");
                    intent.putExtra("CLEAN_NUM", activity.getTotalJunk());
                } else {
                    intent = new Intent(activity, PhoneCleanActivity.class);
                    intent.putExtra("TYPE", activity.getScanType());
                    intent.putExtra("CLEAN_NUM", activity.recommendedCount);
                    String otherType = activity.getScanType();
                    // ELSE_NUM is added only for these three types, so for any other type the
                    // clean screen gets no such extra.
                    if (Intrinsics.areEqual(otherType, "Phone Booster") || Intrinsics.areEqual(otherType, "Battery Saver") || Intrinsics.areEqual(otherType, "CPU Cool")) {
                        intent.putExtra("ELSE_NUM", activity.getBoostEndPercent());
                    }
                }
                activity.startActivity(intent);
                activity.finish();
            }
            default -> {
                HomeFragment fragment = (HomeFragment) this.target;
                // Open a random remaining tool entry and drop it from the list
                if (fragment.homeListTwo != null && !fragment.homeListTwo.isEmpty()) {
                    // nextInt(size) yields 0 to size-1; with three entries left, index 2 picks the
                    // third entry.
                    int index = new SecureRandom().nextInt(fragment.homeListTwo.size());
                    String entry = fragment.homeListTwo.get(index);
                    switch (entry) {
                        case "App Manager" -> fragment.findCachedView(R.id.ic_layout_app_manager).callOnClick();
                        case "Notification Manage" -> fragment.findCachedView(R.id.ic_layout_notifiy).callOnClick();
                        case "File Manager" -> fragment.findCachedView(R.id.ic_layout_file_mana).callOnClick();
                        case "Charge History" -> fragment.findCachedView(R.id.ic_layout_charge_history).callOnClick();
                        case "Battery Information" -> fragment.findCachedView(R.id.ic_layout_battery_info).callOnClick();
                        case "Power Saving" -> fragment.findCachedView(R.id.ic_layout_power_save).callOnClick();
                        // An entry outside these six names clicks nothing but is still removed
                        // below.
                        default -> {}
                    }
                    ArrayList<String> list = fragment.homeListTwo;
                    // remove(Object) drops the first equal string, which is the chosen one unless
                    // an identical name appears earlier in the list.
                    list.remove(list.get(index));
                } else {
                    // A null or empty list falls back to App Manager on every tap.
                    fragment.findCachedView(R.id.ic_layout_app_manager).callOnClick();
                }
            }
        }
    }
}
