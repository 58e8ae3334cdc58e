/*
 * Displays AppInfo entries as rows with an icon and a title, where the title view's selected state
 * mirrors each entry's isSelect flag. Each bind attaches a PhoneDetailClickListener that reports
 * only the row index to the one-argument listener. The caller then looks the entry up in apps
 * itself. The adapter keeps no selection state of its own, so a change shows only after the
 * entries are updated and rebound.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.master.cleaner.booster.R;
import com.torteren.master.cleaner.booster.b.AppInfo;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import kotlin.Unit;

public final class PhoneDetailAdapter extends RecyclerView.Adapter<PhoneDetailAdapter.PhoneDetailViewHolder> {
    public Context context;
    public Function1<? super Integer, Unit> listener;
    public ArrayList<AppInfo> apps;

    public PhoneDetailAdapter(Context context, ArrayList<AppInfo> mList, Function1<? super Integer, Unit> listener) {
        this.context = context;
        this.apps = mList;
        this.listener = listener;
    }

    @Override
    public PhoneDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_phone_detail_other, parent, false);
        return new PhoneDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhoneDetailViewHolder holder, int position) {
        holder.icon.setImageDrawable(this.apps.get(position).getIcon());
        holder.title.setText(this.apps.get(position).getName());
        // The selected state is set on the title view itself rather than on a separate selector
        // view.
        holder.title.setSelected(this.apps.get(position).isSelect());
        // Only the position reaches the callback; no AppInfo is passed.
        holder.itemView.setOnClickListener(new PhoneDetailClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    public static final class PhoneDetailViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public PhoneDetailViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.iv_phone_detail_img);
            this.title = (TextView) view.findViewById(R.id.tv_phone_detail_title);
        }
    }
}
