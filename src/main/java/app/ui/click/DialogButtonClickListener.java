package app.ui.click;

import android.view.View;
import android.widget.TextView;

import com.torteren.master.cleaner.booster.R;
import com.torteren.master.cleaner.booster.activity.PhoneAcActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * A single-purpose listener that only forwards the click to the dialog button.
 */
public final class DialogButtonClickListener
implements View.OnClickListener {
    // 持有 PhoneAcActivity 实例的引用
    public final PhoneAcActivity activity;

    /**
     * 构造函数
     *
     * @param phoneAcActivity PhoneAcActivity 实例
     */
    public DialogButtonClickListener(PhoneAcActivity phoneAcActivity) {
        this.activity = phoneAcActivity;
    }
  
    /**
     * 处理按钮点击事件
     *
     * @param view 被点击的 View
     */
    @Override
    public final void onClick(View view) {
        // 获取 PhoneAcActivity 实例的引用
        PhoneAcActivity phoneAcActivity = this.activity;
        // Forwarding keeps the dialog button's behaviour in one place.
        Intrinsics.checkNotNullParameter(phoneAcActivity, "this$0");
        // 调用 "tv_phone_dialog_button" 按钮的点击事件
        ((TextView)phoneAcActivity.findCachedView(R.id.tv_phone_dialog_button)).callOnClick();
    }
}
