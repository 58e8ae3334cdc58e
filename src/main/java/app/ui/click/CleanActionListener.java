/*
 * Handles two clean-related clicks selected by kind. Kind 0 runs on a PhoneAcActivity. It reads
 * the popup_close percentage from the MASTER_PRIVET preferences and maps it to a level with
 * AppUtils. Depending on how the page's exit roll compares with that level, it either clicks the
 * dialog button or finishes the page. Any other kind runs on a HomeFragment. It marks the
 * junk-clean feature as used, resets the fragment's junk state and starts a coroutine in its
 * lifecycle scope. It then requests all-files access before launching the clean, and logs the
 * click.
 */
package app.ui.click;

import android.app.Application;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.R;
import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.activity.PhoneAcActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import app.home.HideJunkPopJob;
import app.home.HomeFragment;
import app.home.JunkCleanLauncher;
import ads.preload.AppUtils;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

/**
 * CleanActionListener类用于处理清理相关的点击
 */
public final class CleanActionListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public CleanActionListener(Object object, int n) {
        this.kind = n;
        this.owner = object;
    }

    @Override
    public final void onClick(View view) {
        Object object;
        switch (this.kind) {
            case 0: {
                // 根据 popup_close 配置决定触发对话框按钮或关闭页面
                object = (PhoneAcActivity)this.owner;
                Intrinsics.checkNotNullParameter(object, "this$0");
                // The page's exit roll (0-9, drawn on each new intent) is compared against a level
                // derived from the configured percentage.
                int exitRoll = ((PhoneAcActivity)object).exitRoll;
                Application application = PhoneApp.instance;
                // When PhoneApp.instance is null, no preferences are read and closePercent stays
                // 0.
                SharedPreferences sharedPreferences = application != null ? application.getSharedPreferences("MASTER_PRIVET", 0) : null;
                String popupClose = sharedPreferences != null ? sharedPreferences.getString("popup_close", "") : null;
                // True when the stored value is null or the empty default, so an unset popup_close
                // leaves closePercent at 0.
                boolean isEmpty = !(popupClose != null && popupClose.length() != 0);
                int closePercent = 0;
                if (!isEmpty) {
                    Application application2 = PhoneApp.instance;
                    // The value is read again here. Integer.parseInt throws NumberFormatException
                    // out of onClick if the stored text is not a plain integer, such as "50%".
                    sharedPreferences = application2 != null ? application2.getSharedPreferences("MASTER_PRIVET", 0) : null;
                    String popupCloseValue = null;
                    if (sharedPreferences != null) {
                        popupCloseValue = sharedPreferences.getString("popup_close", "");
                    }
                    Intrinsics.checkNotNull(popupCloseValue);
                    closePercent = Integer.parseInt(popupCloseValue);
                }
                // With closePercent 0, for example, the roll is compared with
                // mapPercentToLevel(0). A roll below that level clicks the dialog button; any
                // other roll finishes the page.
                if (exitRoll < AppUtils.mapPercentToLevel(closePercent)) {
                    // 计数低于阈值时触发对话框按钮
                    ((TextView)((PhoneAcActivity)object).findViewById(R.id.tv_phone_dialog_button)).callOnClick();
                } else {
                    // 关闭页面
                    ((PhoneAcActivity)object).finish();
                }
                break;
            }
            default: {
                // 首页垃圾清理入口
                object = (HomeFragment)this.owner;
                Intrinsics.checkNotNullParameter(object, "this$0");
                // homeFeatureClicked is set only when Junk Clean is the feature currently named in
                // PhoneApp.homeFeatureName.
                boolean notMatched = !Intrinsics.areEqual("Junk Clean", (Object)PhoneApp.homeFeatureName);
                if (!notMatched) {
                    PhoneApp.homeFeatureClicked = true;
                }
                // Removal happens only if the entry is present, so later clicks leave homeList
                // unchanged.
                if (((HomeFragment)object).homeList.contains("Junk Clean")) {
                    ((HomeFragment)object).homeList.remove("Junk Clean");
                }
                ((HomeFragment)object).showsProtectedState = true;
                ((HomeFragment)object).junkSize = 0;
                // 在生命周期作用域中启动协程
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((HomeFragment)object), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideJunkPopJob((HomeFragment)object, null));
                // requireActivity throws IllegalStateException on a detached fragment, so the
                // access request is skipped then. The analytics event below is still logged in
                // that case.
                if (((HomeFragment)object).getActivity() != null) {
                    // 页面仍附着于 Activity 时启动垃圾清理
                    AppUtils.requestAllFilesAccess(((HomeFragment)object).requireActivity(), 5, new JunkCleanLauncher((HomeFragment)object));
                }
                // 记录清理操作的行为
                FirebaseAnalytics firebaseAnalytics = MainActivity.firebaseAnalytics;
                Intrinsics.checkNotNull(firebaseAnalytics);
                AppUtils.logEventWithValue(firebaseAnalytics, "home_entrance", "clk_clean");
                break;
            }
        }
    }
}
