/*
 * Click handler for one PowerModeAdapter row that hands its bound index to the adapter's listener.
 * It does not change selectedPosition, so the selection mark stays where it is until outside code
 * updates that field and rebinds.
 */
package adapter;

import android.view.View;

public final class PowerItemClickListener implements View.OnClickListener {
    public final PowerModeAdapter adapter;
    public final int position;

    public PowerItemClickListener(PowerModeAdapter powerModeAdapter, int position) {
        this.adapter = powerModeAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PowerModeAdapter powerModeAdapter = this.adapter;
        int position = this.position;
        powerModeAdapter.listener.invoke(Integer.valueOf(position));
    }
}
