/*
 * Mirrors the cancel listener for the stay action. Kind 0 forwards the click to a
 * PhoneAcActivity's dialog button. Other kinds dismiss the AdHelper dialog and then log a
 * process_clk_back stay event to Firebase Analytics.
 */
package app.ui.click;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.R;
import com.torteren.master.cleaner.booster.activity.PhoneAcActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import dialog.AdHelper;
import ads.preload.AppUtils;
import kotlin.jvm.internal.Intrinsics;

// 对话框相关的点击监听器
public final class DialogOpenListener implements View.OnClickListener {

    public final Object owner;
    /**
     * 0 selects the PhoneAcActivity branch. Every other value treats owner as an AdHelper, so
     * mismatched types make the cast throw ClassCastException.
     */
    public final int kind; // 用于区分不同类型的监听器

    public DialogOpenListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // 根据不同的类型执行不同的点击操作
        switch (kind) {
            case 0:
                // 触发对话框按钮的点击
                PhoneAcActivity activity = (PhoneAcActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((TextView) activity.findViewById(R.id.tv_phone_dialog_button)).callOnClick();
                break;
            default:
                // 关闭对话框
                AdHelper dialog = (AdHelper) this.owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Dismissal comes before logging here, so a missing application instance below
                // throws only after the dialog has already closed.
                dialog.dismiss();

                // 记录事件到Firebase Analytics
                // This must be set before this branch runs; the Firebase instance is obtained from
                // this application object.
                Application instance = PhoneApp.instance;
                Intrinsics.checkNotNull(instance);
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(instance);
                Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(PhoneApp.instance!!)");
                AppUtils.logEventWithValue(firebaseAnalytics, "process_clk_back", "clk_stay");
                break;
        }
    }
}
