/*
 * Click listener with two handlers chosen by action code. Action 0 toggles select-all on the phone
 * detail screen: every app entry and the tv_rc_all label flip together, the adapter redraws, and
 * the detail button and count text follow the new state. Any other code logs a home bubble click
 * and forwards it to the home fragment's CPU cooler tile.
 */
package app.ui.click;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.R;
import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.activity.PhoneDetailActivity;
import com.torteren.master.cleaner.booster.b.AppInfo;

import java.util.Iterator;

import app.home.HomeFragment;
import ads.preload.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneDetailClickListener implements View.OnClickListener {
    public final int action;

    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    PhoneDetailActivity activity = (PhoneDetailActivity) this.target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Iterator<AppInfo> iterator = activity.appList.iterator();
                    while (iterator.hasNext()) {
                        // Each entry gets the negation of the label's current state, read before
                        // the label itself flips on the next line. Reversing these two steps would
                        // leave the entries matching the old state. For example, with the label
                        // unselected, all entries become selected and then the label becomes
                        // selected.
                        iterator.next().setSelect(!((TextView) activity.findCachedView(R.id.tv_rc_all)).isSelected());
                    }
                    ((TextView) activity.findCachedView(R.id.tv_rc_all)).setSelected(!((TextView) activity.findCachedView(R.id.tv_rc_all)).isSelected());
                    // If the adapter is null, the data changes without a redraw.
                    RecyclerView.Adapter adapter = activity.getRecommendAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // If the label is unselected after the toggle, nothing is chosen: the button
                    // is greyed, made unclickable, and the count shows 0. If it is selected, every
                    // appList entry is chosen and the count is appList.size(). For example, 7 apps
                    // gives "7 apps recommended to hibernate".
                    if (!((TextView) activity.findCachedView(R.id.tv_rc_all)).isSelected()) {
                        ((TextView) activity.findCachedView(R.id.tv_phone_detail_btn))
                                .setBackgroundResource(R.mipmap.phone_master_detail_btn_no);
                        ((TextView) activity.findCachedView(R.id.tv_phone_detail_btn)).setClickable(false);
                        ((TextView) activity.findCachedView(R.id.tv_rc_all)).setText("0 apps recommended to hibernate");
                    } else {
                        ((TextView) activity.findCachedView(R.id.tv_phone_detail_btn))
                                .setBackgroundResource(R.drawable.shape_install_btn_bg);
                        ((TextView) activity.findCachedView(R.id.tv_phone_detail_btn)).setClickable(true);
                        ((TextView) activity.findCachedView(R.id.tv_rc_all)).setText(activity.appList.size() + " apps recommended to hibernate");
                    }
                    return;
                }
            default:
                {
                    HomeFragment fragment = (HomeFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    FirebaseAnalytics analytics = MainActivity.firebaseAnalytics;
                    // MainActivity.firebaseAnalytics must be set before this click, or the null check
                    // fails.
                    Intrinsics.checkNotNull(analytics);
                    AppUtils.logEventWithValue(analytics, "home_entrance", "clk_bubble_cooler");
                    // callOnClick runs the tile's own listener, so this bubble acts like tapping
                    // the cooler tile.
                    fragment.findCachedView(R.id.ic_layout_home_cpu_cooler).callOnClick();
                    return;
                }
        }
    }

    public PhoneDetailClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
