/*
 * A no-argument function object that, when invoked, performs a click on the result page's top
 * layout. Whatever listener that view has then runs as if the view had been tapped.
 */
package app.ui.click;

import android.widget.LinearLayout;

import com.torteren.master.cleaner.booster.R;
import com.torteren.master.cleaner.booster.activity.PhoneResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 触发结果页顶部布局点击的回调
 */
public final class ResultTopLayoutClickAction
extends Lambda implements Function0 {
    // 持有 PhoneResultActivity 实例的引用
    public final PhoneResultActivity activity;

    /**
     * 构造函数
     *
     * @param phoneResultActivity PhoneResultActivity 实例
     */
    public ResultTopLayoutClickAction(PhoneResultActivity phoneResultActivity) {
        super(0);
        // The activity is held as a strong reference, so the page stays reachable for as long as
        // this action is kept.
        this.activity = phoneResultActivity;
    }

    /**
     * 触发顶部布局的点击
     */
    @Override
    public Object invoke() {
        // 获取 PhoneResultActivity 中用于布局的 ll_result_top_layout，并触发点击事件
        ((LinearLayout) this.activity.findCachedView(R.id.ll_result_top_layout)).callOnClick();
        return Unit.INSTANCE;
    }
}
