package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.torteren.master.cleaner.booster.R;

import app.ui.click.NotificationClickListener;
import app.ui.click.ResultTopLayoutClickAction;
import com.torteren.master.cleaner.booster.activity.PhoneResultActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The dialog shown on the first back press of the result page: "open" runs the given action (the recommended
 * tool), "cancel" closes it. Restored by Android without an action, it opens the host result page's recommendation.
 */
public final class ExitDialogFragment extends DialogFragment {
    public final Function0<Unit> callback;

    public ExitDialogFragment(Function0<Unit> callback) {
        this.callback = callback;
    }

    /**
     * Android recreates the dialog through this constructor, leaving callback null.
     */
    public ExitDialogFragment() {
        this(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_exit, container, false);
        view.findViewById(R.id.tv_exit_cancel).setOnClickListener(new NotificationClickListener(this, 1));
        // The dialog is dismissed before the action runs. Without a callback, the host must be a
        // PhoneResultActivity, or the cast throws.
        view.findViewById(R.id.tv_exit_open).setOnClickListener(v -> {
            dismiss();
            (callback != null ? callback : new ResultTopLayoutClickAction((PhoneResultActivity) requireActivity())).invoke();
        });
        return view;
    }
}
