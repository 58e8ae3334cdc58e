/*
 * Shows a list of AppInfo entries in a RecyclerView, with one inflated row per entry showing an
 * icon, a name, package text and a selection mark. Binding reads the shared apps list by position
 * and attaches a fresh AppItemClickListener. That listener hands the clicked AppInfo and its index
 * back through the listener callback. selectedPosition decides which single row shows as selected,
 * and nothing in this class changes it after construction.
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

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import kotlin.Unit;

public final class AppManagerAdapter extends RecyclerView.Adapter<AppManagerAdapter.AppViewHolder> {
    public Context context;
    public ArrayList<AppInfo> apps;
    /**
     * Compared with each bound position; because it is public, outside code can change it, but
     * rows show the change only after they are rebound.
     */
    public int selectedPosition;
    public Function2<? super AppInfo, ? super Integer, Unit> listener;

    public AppManagerAdapter(Context context, ArrayList<AppInfo> mList, Function2<? super AppInfo, ? super Integer, Unit> listener) {
        this.context = context;
        this.apps = mList;
        this.listener = listener;
        this.selectedPosition = -1; // No initial item is selected
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row view to the parent
        // itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_app_manager_detail, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppViewHolder appViewHolder, int position) {
        appViewHolder.icon.setImageDrawable(this.apps.get(position).getIcon());

        TextView name = appViewHolder.name;
        String appName = this.apps.get(position).getName();
        // A null name is shown as an empty string.
        if (appName == null) {
            appName = "";
        }
        name.setText(appName);

        appViewHolder.selector.setSelected(this.selectedPosition == position);

        // The view held in the field named time shows the package name, with null mapped to empty
        // text.
        TextView time = appViewHolder.time;
        String appPackage = this.apps.get(position).getAppPackage();
        time.setText(appPackage != null ? appPackage : "");

        // Each bind creates a new listener carrying this position; if entries move without a
        // rebind, the stored index can point at a different AppInfo.
        appViewHolder.itemView.setOnClickListener(new AppItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView selector;
        public TextView time;

        public AppViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.iv_app_manage_icon);
            this.name = (TextView) view.findViewById(R.id.tv_app_manager_name);
            this.selector = (TextView) view.findViewById(R.id.tv_item_app_selector);
            this.time = (TextView) view.findViewById(R.id.tv_app_manager_time);
        }
    }
}
