/*
 * Routes a click by the kind fixed at construction. Kind 0 treats the owner as a PhoneAcActivity
 * and closes it. Any other kind treats the owner as a HomeFragment, logs a home-entrance bubble
 * click to Firebase Analytics, then forwards the click to the fragment's junk-clean entry view.
 * Callers must pair each kind with the matching owner type.
 */
package app.ui.click;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.R;
import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.activity.PhoneAcActivity;

import app.home.HomeFragment;
import ads.preload.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityBubbleClickListener implements View.OnClickListener {

    // 定义类型和拥有者
    public final int kind;
    /**
     * Typed as Object so one class can serve both owners; the cast in onClick throws
     * ClassCastException if the owner does not match the kind.
     */
    public final Object owner;

    // 构造函数，初始化点击监听器
    public ActivityBubbleClickListener(Object object, int n) {
        this.kind = n;
        this.owner = object;
    }

    @Override
    // 处理视图的点击事件
    public final void onClick(View view) {
        Object object;
        switch (this.kind) {
            case 0: {
                // 关闭 PhoneAcActivity
                object = this.owner;
                PhoneAcActivity phoneAcActivity = (PhoneAcActivity) object;
                Intrinsics.checkNotNullParameter(phoneAcActivity, "this$0");
                phoneAcActivity.finish();
                break;
            }
            default: {
                // 处理主页面的点击事件
                object = this.owner;
                HomeFragment homeFragment = (HomeFragment) object;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // 使用 Firebase Analytics 记录用户点击事件
                FirebaseAnalytics firebaseAnalytics = MainActivity.firebaseAnalytics;
                // MainActivity.firebaseAnalytics is static and must already be set, or
                // checkNotNull throws NullPointerException.
                Intrinsics.checkNotNull(firebaseAnalytics);
                AppUtils.logEventWithValue(firebaseAnalytics, "home_entrance", "clk_bubble_clean");
                // 触发 ic_layout_home_junk_clean 的点击事件
                homeFragment.findCachedView(R.id.ic_layout_home_junk_clean).callOnClick();
                break;
            }
        }
    }
}
