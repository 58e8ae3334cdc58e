package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.torteren.master.cleaner.booster.R;

import app.ui.click.DialogCancelListener;
import app.ui.click.DialogOpenListener;

/**
 * The "stop now?" dialog shown on the first back press of a scan or clean screen; both buttons close it and the
 * screen goes on (a second back press leaves).
 */
public final class AdHelper extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the view itself.
        View view = inflater.inflate(R.layout.dialog_ad_helper, container, false);
        // Both buttons get this dialog and action 1.
        view.findViewById(R.id.tv_dialog_stay).setOnClickListener(new DialogOpenListener(this, 1));
        view.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new DialogCancelListener(this, 1));
        return view;
    }
}
