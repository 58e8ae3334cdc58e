/*
 * Click handler for one PhoneDetailAdapter row that passes only its stored index, boxed as an
 * Integer, to the adapter's listener. The callback must map the index back to an entry itself.
 */
package adapter;

import android.view.View;

public final class PhoneDetailClickListener implements View.OnClickListener {
    public final PhoneDetailAdapter adapter;
    public final int position;

    public PhoneDetailClickListener(PhoneDetailAdapter phoneDetailAdapter, int position) {
        this.adapter = phoneDetailAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PhoneDetailAdapter phoneDetailAdapter = this.adapter;
        int position = this.position;
        phoneDetailAdapter.listener.invoke(Integer.valueOf(position));
    }
}
