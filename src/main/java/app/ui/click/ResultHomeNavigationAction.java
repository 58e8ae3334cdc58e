/*
 * A no-argument function object that starts MainActivity from the result page it holds, then
 * finishes that page and returns Unit.
 */
package app.ui.click;

import android.content.Intent;

import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.activity.PhoneResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 从结果页返回首页的回调
 */
public final class ResultHomeNavigationAction
extends Lambda implements Function0 {
    // 持有 PhoneResultActivity 实例的引用
    public final PhoneResultActivity activity;

    /**
     * 构造函数
     *
     * @param phoneResultActivity PhoneResultActivity 实例
     */
    public ResultHomeNavigationAction(PhoneResultActivity phoneResultActivity) {
        super(0);
        this.activity = phoneResultActivity;
    }

    /**
     * 打开首页并关闭结果页
     */
    @Override
    public Object invoke() {
        // 启动 MainActivity 并结束当前的 PhoneResultActivity
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        // Finishing after startActivity drops the result page from the back stack, so going back
        // from the home screen does not return to it.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
