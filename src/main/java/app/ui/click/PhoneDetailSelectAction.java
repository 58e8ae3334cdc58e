/*
 * Toggles the selection of the app at the given list position on the phone detail screen, then
 * recounts the selections across appList. It then updates the screen to match: the select-all
 * view's selected state, the action button's background and clickability, the select-all label for
 * the current scan type, and the recommend adapter. The activity's recommendedCount, allSelected
 * and recommendEnabled are recomputed in full on each call.
 */
package app.ui.click;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.master.cleaner.booster.R;
import com.torteren.master.cleaner.booster.activity.PhoneDetailActivity;
import com.torteren.master.cleaner.booster.b.AppInfo;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhoneDetailSelectAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final PhoneDetailActivity activity;

    @Override
    public final Unit invoke(Object value) {
        // The position arrives boxed as a Number; an index outside appList makes get throw, as
        // does any index on an empty list.
        int position = ((Number) value).intValue();
        // The count and both flags are reset before the scan; allSelected starts true and becomes
        // false on any unselected item.
        this.activity.recommendedCount = 0;

        this.activity.allSelected = true;

        this.activity.recommendEnabled = false;
        // The toggle comes before the scan, so the new counts include the new state.
        this.activity.appList.get(position).setSelect(!this.activity.appList.get(position).isSelect());


        // Example: three apps with two selected give recommendedCount 2, recommendEnabled true and
        // allSelected false.
        Iterator<AppInfo> iterator = this.activity.appList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isSelect()) {
                this.activity.recommendEnabled = true;
                this.activity.recommendedCount++;
            } else {
                this.activity.allSelected = false;
            }
        }

        View view = this.activity.findCachedView(R.id.tv_rc_all);
        boolean allSelected = this.activity.allSelected;
        ((TextView) view).setSelected(allSelected);

        PhoneDetailActivity detailActivity = this.activity;
        boolean anySelected = detailActivity.recommendEnabled;
        View view2 = detailActivity.findCachedView(R.id.tv_phone_detail_btn);
        // recommendEnabled is true exactly when at least one app is selected, so the button can be
        // clicked only then.
        if (anySelected) {
            ((TextView) view2).setBackgroundResource(R.drawable.shape_install_btn_bg);
            ((TextView) this.activity.findCachedView(R.id.tv_phone_detail_btn)).setClickable(true);
        } else {
            ((TextView) view2).setBackgroundResource(R.mipmap.phone_master_detail_btn_no);
            ((TextView) this.activity.findCachedView(R.id.tv_phone_detail_btn)).setClickable(false);
        }
        String scanType = this.activity.getScanType();


        // Any other scan type leaves the label text unchanged.
        if (Intrinsics.areEqual(scanType, "Phone Booster")) {
            ((TextView) this.activity.findCachedView(R.id.tv_rc_all)).setText("APPs Can Release");
        } else if (Intrinsics.areEqual(scanType, "Battery Saver")) {
            ((TextView) this.activity.findCachedView(R.id.tv_rc_all)).setText("APPs Strain Power");
        } else if (Intrinsics.areEqual(scanType, "CPU Cool")) {
            ((TextView) this.activity.findCachedView(R.id.tv_rc_all)).setText("APPs High CPU");
        }

        // The adapter may not exist yet; when it does, a full notify redraws every row, including
        // the toggled one.
        RecyclerView.Adapter adapter = this.activity.getRecommendAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }

    public PhoneDetailSelectAction(PhoneDetailActivity phoneDetailActivity) {
        super(1);
        this.activity = phoneDetailActivity;
    }

}
