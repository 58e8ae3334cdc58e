/*
 * Dispatches clicks for three owners by kind. Kind 0, on a FileManageActivity, logs a toolkit
 * clean click and opens BigFileCleanActivity with the big-file tool type and the static delete
 * list, then finishes itself. Kind 1 only finishes a PrivateActivity. Any other kind, on a
 * SettingsFragment, logs a settings banner click and opens WebView2Activity on the bottom banner's
 * second URL.
 */
package app.ui.click;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.activity.BigFileCleanActivity;
import com.torteren.master.cleaner.booster.activity.FileManageActivity;
import com.torteren.master.cleaner.booster.activity.PrivateActivity;
import com.torteren.master.cleaner.booster.activity.WebView2Activity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import app.home.SettingsFragment;
import ads.preload.AppUtils;
import kotlin.jvm.internal.Intrinsics;

// 定义 FileManageClickListener 类，用于处理不同类型的视图点击事件
public final class FileManageClickListener implements View.OnClickListener {

    // 存储当前的点击事件类型和所属对象
    public final int kind;
    /**
     * Must match kind: FileManageActivity for 0, PrivateActivity for 1, SettingsFragment
     * otherwise. A mismatch makes the cast throw ClassCastException.
     */
    public final Object owner;

    // 构造方法，用于初始化点击事件类型和所属对象
    public FileManageClickListener(Object object, int n) {
        this.kind = n;
        this.owner = object;
    }

    @Override
    // 实现 View.OnClickListener 接口的方法，处理不同类型的视图点击事件
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // 当点击事件类型为 0 时执行的操作（清理文件）
                Object object = this.owner;
                FileManageActivity fileManageActivity = (FileManageActivity) object;
                Intrinsics.checkNotNullParameter(fileManageActivity, "this$0");

                FirebaseAnalytics firebaseAnalytics = fileManageActivity.analytics;
                // The activity's analytics field must be set before the click, or checkNotNull
                // throws NullPointerException.
                Intrinsics.checkNotNull(firebaseAnalytics);
                AppUtils.logEventWithValue(firebaseAnalytics, "toolkit_file", "clk_clean");

                Intent intent = new Intent(fileManageActivity, BigFileCleanActivity.class);
                intent.putExtra("TYPE", "TOOL_KIT_BIG_FILE");
                // deleteList is a static field, so the clean page receives the list as it stands
                // at click time, keyed by DELETE_LIST_KEY.
                intent.putStringArrayListExtra(FileManageActivity.DELETE_LIST_KEY, FileManageActivity.deleteList);
                fileManageActivity.startActivity(intent);
                // Finishing after startActivity takes the file manager off the back stack, so
                // going back from the clean page does not return to it.
                fileManageActivity.finish();
                break;

            case 1:
                // 当点击事件类型为 1 时执行的操作（关闭当前页）
                Object privateObject = this.owner;
                PrivateActivity privateActivity = (PrivateActivity) privateObject;
                Intrinsics.checkNotNullParameter(privateActivity, "this$0");
                privateActivity.finish();
                break;

            default:
                // 默认情况：记录设置页横幅点击并打开网页
                Object settingsObject = this.owner;
                SettingsFragment settingsFragment = (SettingsFragment) settingsObject;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");

                Application application = PhoneApp.instance;
                Intrinsics.checkNotNull(application);
                FirebaseAnalytics settingsAnalytics = FirebaseAnalytics.getInstance(application);
                Intrinsics.checkNotNullExpressionValue(settingsAnalytics, "getInstance(PhoneApp.instance!!)");
                AppUtils.logEventWithValue(settingsAnalytics, "adwin_set_banner", "clk");

                // requireActivity throws IllegalStateException if the fragment is detached when
                // clicked.
                Intent webIntent = new Intent(settingsFragment.requireActivity(), WebView2Activity.class);
                // The lowercase type extra set here is a different key from the TYPE extra used
                // elsewhere in these listeners.
                webIntent.putExtra("URL", PhoneApp.bannerBottom.getUrl2());
                webIntent.putExtra("type", "set");
                settingsFragment.startActivity(webIntent);
                break;
        }
    }
}
