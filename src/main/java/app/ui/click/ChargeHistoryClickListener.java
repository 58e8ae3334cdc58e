package app.ui.click;

import android.view.View;
import android.widget.TextView;

import com.torteren.master.cleaner.booster.R;
import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.activity.PhoneAcActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import app.home.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

// ChargeHistoryClickListener类的定义，该类实现了View.OnClickListener接口
public final class ChargeHistoryClickListener implements View.OnClickListener {
    /**
     * Only 0 maps to PhoneAcActivity. Every other value maps to HomeFragment.
     */
    public final int kind; // 表示产生点击事件的对象的类型
    public final Object owner; // 产生点击事件的对象

    // 构造方法，用于初始化对象的类型和持有对象
    public ChargeHistoryClickListener(Object object, int n) {
        this.kind = n;
        this.owner = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: { // 类型为0的点击事件处理
                Object object = this.owner;
                PhoneAcActivity phoneAcActivity = (PhoneAcActivity) object;
                Intrinsics.checkNotNullParameter(phoneAcActivity, "this$0");
                ((TextView) phoneAcActivity.findViewById(R.id.tv_phone_dialog_button)).callOnClick(); // 触发点击事件
                break;
            }
            default: { // 其它类型的点击事件处理
                Object object = this.owner;
                HomeFragment homeFragment = (HomeFragment) object;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // 检查是否是 "Charge History"
                // The click flag is set only when Charge History is the promoted tool.
                if (Intrinsics.areEqual("Charge History", PhoneApp.homeThreeToolName)) {
                    PhoneApp.homeThreeToolClicked = true; // 标记某个状态为 true
                }
                // 移除 "Charge History"
                // The entry is removed from the static tool list, and chargeHistoryClicked is set so
                // the home card shows charging optimized.
                MainActivity.homeArrayThreeItems.remove("Charge History");
                MainActivity.chargeHistoryClicked = true;
                // 打开充电历史工具
                homeFragment.startBigFileScan("TOOL_KIT_CHARGE_HISTORY");
                break;
            }
        }
    }
}
