/*
 * Handles a cancel click for one of two owners chosen by kind. Kind 0 forwards the click to a
 * PhoneAcActivity's dialog button. Other kinds log a process_clk_back cancel event through the
 * application's Firebase Analytics instance and then dismiss the AdHelper dialog, logging first.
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

public final class DialogCancelListener implements View.OnClickListener {

    /**
     * A PhoneAcActivity for kind 0, otherwise an AdHelper; a wrong pairing makes the cast throw
     * ClassCastException.
     */
    public final Object owner;  // 持有调用者对象的引用
    public final int kind;      // 表示不同的对话框类型

    // 构造函数，用于初始化对话框类型和调用者对象
    public DialogCancelListener(Object object, int n) {
        this.kind = n;
        this.owner = object;
    }

    // 重写View的点击事件方法
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // 如果kind为0，则触发特定的对话框点击事件
                PhoneAcActivity phoneAcActivity = (PhoneAcActivity) this.owner;
                Intrinsics.checkNotNullParameter(phoneAcActivity, "this$0");
                ((TextView) phoneAcActivity.findViewById(R.id.tv_phone_dialog_button)).callOnClick();
                break;
            }
            default: {

                // 其他情况下的处理逻辑
                AdHelper adHelper = (AdHelper) this.owner;
                Intrinsics.checkNotNullParameter(adHelper, "this$0");
                Application application = PhoneApp.instance;
                // PhoneApp.instance must be set before this branch runs. Otherwise checkNotNull
                // throws NullPointerException, and the dialog is never dismissed because dismissal
                // comes later.
                Intrinsics.checkNotNull(application);
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(application);
                Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(PhoneApp.instance!!)");
                // 使用FirebaseAnalytics记录取消按钮事件
                AppUtils.logEventWithValue(firebaseAnalytics, "process_clk_back", "clk_cancel");
                // 关闭对话框
                adHelper.dismiss();
                break;
            }
        }
    }
}
