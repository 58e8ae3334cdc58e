/*
 * Shows ScanBean results as rows of a title and a junk amount with a unit. Amounts up to 1024 are
 * shown as is in MB. Larger amounts are passed through AppUtils.formatSizeText and labelled GB.
 * Every row gets a BannerClickListener built from this adapter and the constant 1 rather than the
 * row position, so nothing position-specific reaches it.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.master.cleaner.booster.R;
import com.torteren.master.cleaner.booster.b.ScanBean;

import ads.preload.AppUtils;

import app.ui.click.BannerClickListener;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import kotlin.Unit;

public final class ScanResultAdapter extends RecyclerView.Adapter<ScanResultAdapter.ScanViewHolder> {
    public Context context;
    public Function0<Unit> listener;
    public ArrayList<ScanBean> scanItems;

    public ScanResultAdapter(Context context, ArrayList<ScanBean> mList, Function0<Unit> listener) {
        this.context = context;
        this.scanItems = mList;
        this.listener = listener;
    }

    @Override
    public ScanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_phone_detail, parent, false);
        return new ScanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScanViewHolder holder, int position) {
        holder.title.setText(this.scanItems.get(position).getTitle());
        float junk = this.scanItems.get(position).getJunk();
        // For example, 512.0 shows as "512.0 MB", while 2048.0 shows as the result of
        // formatSizeText(2048.0) followed by " GB". The value 1024.0 itself still counts as MB
        // because the test is strictly greater than.
        holder.num.setText((junk > 1024.0f ? (Object) AppUtils.formatSizeText(junk) : (Object) Float.valueOf(junk)) + " " + (junk > 1024.0f ? "GB" : "MB"));
        holder.itemView.setOnClickListener(new BannerClickListener(this, 1));
    }

    @Override
    public int getItemCount() {
        return this.scanItems.size();
    }

    public static final class ScanViewHolder extends RecyclerView.ViewHolder {
        public TextView num;
        public TextView title;

        public ScanViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.tv_phone_detail_title);
            this.num = (TextView) view.findViewById(R.id.tv_phone_detail_num);
        }
    }
}
