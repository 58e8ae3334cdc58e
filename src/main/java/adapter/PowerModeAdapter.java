/*
 * Lists power mode labels, each row showing the label, a tip line and a selection mark. Binding
 * compares the position with selectedPosition to set the mark and picks the tip by matching the
 * label against three known mode strings. It then attaches a PowerItemClickListener that reports
 * the clicked index. The adapter never moves the selection itself, so the callback side has to
 * change selectedPosition and rebind for the mark to follow a click.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.master.cleaner.booster.R;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.Unit;

public final class PowerModeAdapter extends RecyclerView.Adapter<PowerModeAdapter.PowerViewHolder> {
    public Context context;
    public List<String> items;
    /**
     * Starts at 1, so the second label is marked until the field is changed; with fewer than two
     * items, no row is marked.
     */
    public int selectedPosition;
    public Function1<? super Integer, Unit> listener;

    public PowerModeAdapter(Context context, List<String> items, Function1<? super Integer, Unit> listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.selectedPosition = 1;
    }

    @Override
    public PowerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_power, parent, false);
        return new PowerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PowerViewHolder holder, int position) {
        // Labels are matched below by exact text, so a label that differs in any character,
        // spacing included, gets no tip.
        holder.name.setText(this.items.get(position));
        holder.select.setSelected(this.selectedPosition == position);

        String mode = this.items.get(position);
        TextView tipsView = holder.nameTips;

        // Unknown modes leave the tip text untouched
        String tips = null;
        // Hash codes pick a case cheaply, and the equals check inside each case guards against a
        // different label that shares the same hash.
        switch (mode.hashCode()) {
            case -1613131837:
                if (mode.equals("Smart power saver")) {
                    tips = "Effectively extend the battery life";
                }
                break;
            case 1550812524:
                if (mode.equals("Sleep mode")) {
                    tips = "Recommended for sleep or low power";
                }
                break;
            case 1581108295:
                if (mode.equals("High-use mode")) {
                    tips = "Recommended when using the phonecontinuously , may use more power .";
                }
                break;
            default:
                break;
        }
        if (tips != null) {
            tipsView.setText(tips);
        }

        holder.itemView.setOnClickListener(new PowerItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class PowerViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView nameTips;
        public final TextView select;

        public PowerViewHolder(View view) {
            super(view);
            this.name = (TextView) view.findViewById(R.id.tv_id_name);
            this.nameTips = (TextView) view.findViewById(R.id.tv_id_name_tips);
            this.select = (TextView) view.findViewById(R.id.tv_select);
        }
    }
}
