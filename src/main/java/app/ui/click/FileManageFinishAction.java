package app.ui.click;

import com.torteren.master.cleaner.booster.activity.FileManageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs as the callback after the ad load started by the file manager's back button.
 */
public final class FileManageFinishAction extends Lambda implements Function0 {

    // 存储 FileManageActivity 的引用
    public final FileManageActivity activity;

    // 构造方法接受一个 FileManageActivity 实例
    public FileManageFinishAction(FileManageActivity fileManageActivity) {
        super(0);
        this.activity = fileManageActivity;
    }

    @Override
    public Object invoke() {
        // 调用 activity 的 finish() 方法，关闭 FileManageActivity 界面
        this.activity.finish();
        // Finishes only on invocation and returns the shared result object.
        return Unit.INSTANCE;
    }
}
