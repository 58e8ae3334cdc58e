/*
 * Zero-argument callback that opens PhoneResultActivity with the activity's pathType value under
 * the "TYPE" extra, then finishes the big-file clean activity.
 */
package app.ui.click;

import android.content.Intent;

import com.torteren.master.cleaner.booster.activity.BigFileCleanActivity;
import com.torteren.master.cleaner.booster.activity.PhoneResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BigFileCleanResultAction extends Lambda implements Function0 {
    public final BigFileCleanActivity activity;

    @Override
    public final Object invoke() {
        Intent intent = new Intent(activity, PhoneResultActivity.class);
        // The cast assumes pathType holds a String; a value of any other type throws
        // ClassCastException here.
        intent.putExtra("TYPE", (String) activity.pathType.getValue());
        activity.startActivity(intent);
        activity.finish();
        return Unit.INSTANCE;
    }

    public BigFileCleanResultAction(BigFileCleanActivity activity) {
        super(0);
        this.activity = activity;
    }

}
