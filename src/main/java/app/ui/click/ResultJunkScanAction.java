package app.ui.click;

import android.content.Intent;

import com.torteren.master.cleaner.booster.activity.PhoneResultActivity;
import com.torteren.master.cleaner.booster.activity.PhoneScanActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 从结果页跳转到垃圾清理扫描的回调
 */
public final class ResultJunkScanAction
extends Lambda implements Function0 {
    // 引用PhoneResultActivity对象
    public final PhoneResultActivity activity;

    /**
     * Takes 0, like the other callbacks.
     */
    public ResultJunkScanAction(PhoneResultActivity phoneResultActivity) {
        super(0);
        this.activity = phoneResultActivity;
    }

    @Override
    public Object invoke() {
        // 创建Intent对象，启动PhoneScanActivity
        Intent intent = new Intent(this.activity, PhoneScanActivity.class);
        // Both the result page and the scan page read the scan type from the "TYPE" extra.
        // 在Intent中设置额外信息，标识为"Junk Clean"类型
        intent.putExtra("TYPE", "Junk Clean");
        // 启动PhoneScanActivity
        this.activity.startActivity(intent);
        // 结束当前活动
        this.activity.finish();
        // The scan starts before the result page finishes, so back navigation does not return to
        // the result page.
        return Unit.INSTANCE;
    }
}
