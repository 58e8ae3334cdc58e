/*
 * Click handler for one AppManagerAdapter row. It holds the adapter and the row index captured
 * when the row was bound.
 */
package adapter;

import android.view.View;

public final class AppItemClickListener implements View.OnClickListener {
    public final AppManagerAdapter adapter;
    public final int position;

    public AppItemClickListener(AppManagerAdapter appManagerAdapter, int position) {
        this.adapter = appManagerAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AppManagerAdapter appManagerAdapter = this.adapter;
        int position = this.position;
        // The list is read at click time, so the stored index must still be in range or get
        // throws.
        appManagerAdapter.listener.invoke(appManagerAdapter.apps.get(position), Integer.valueOf(position));
    }
}
