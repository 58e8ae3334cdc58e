package app.ui.click;

import com.torteren.master.cleaner.booster.activity.FileManageActivity;

import java.io.File;
import java.util.Objects;

import ads.overlay.a1_2;
import db.p_2;
import app.eventloop.y_2;
import app.core.uo0;
import ta.k_2;
import xa.d_2;
import za.e_2;
import za.h_2;

/**
 * Suspend body that walks the entries of path and records each one on the activity.
 */
@e_2(c = "com.torteren.master.cleaner.booster.activity.FileManageActivity$listFile$1", f = "FileManageActivity.kt", l = {}, m = "invokeSuspend")
public final class FileListCoroutine extends h_2 implements p_2 {
    public final FileManageActivity activity;
    public final String path;

    @Override
    public final Object i(Object scope, Object completion) {
        y_2 coroutineScope = (y_2) scope;
        d_2 continuation = (d_2) completion;
        // A fresh copy is started for every call, so each run reads the path again.
        return new FileListCoroutine(this.path, this.activity, continuation).m(k_2.a);
    }

    @Override
    public final Object m(Object result) {
        a1_2.c(result);
        try {
            // listFiles returns null for a missing path, a path that is not a directory, or an I/O
            // error; all three leave currentPath unchanged.
            File[] files = new File(this.path).listFiles();
            if (files != null) {
                boolean empty = false;
                if (files.length == 0) {
                    empty = true;
                }
                if (!empty) {
                    FileManageActivity fileManageActivity = this.activity;
                    // Each entry overwrites the path, so the last one listed is kept.
                    for (File file : files) {
                        String filePath = file.getPath();
                        uo0.d(filePath, "it.path");
                        Objects.requireNonNull(fileManageActivity);
                        fileManageActivity.currentPath = filePath;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return k_2.a;
    }

    public FileListCoroutine(String path, FileManageActivity fileManageActivity, d_2<? super FileListCoroutine> completion) {
        super(2, (d_2) completion);
        this.path = path;
        this.activity = fileManageActivity;
    }

    @Override
    public final d_2<k_2> a(Object value, d_2<?> completion) {
        return (d_2<k_2>) (d_2) new FileListCoroutine(this.path, this.activity, (d_2) completion);
    }
}
