/*
 * Coroutine body that lists the directory at path and writes entry paths into the activity's
 * currentPath. invoke and create each build a fresh instance that carries path and activity over
 * with the given continuation, and invoke runs invokeSuspend on it straight away. Exceptions
 * during listing are swallowed, so the body always completes with Unit.
 */
package app.ui.click;

import com.torteren.master.cleaner.booster.activity.FileManageActivity;

import java.io.File;
import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.torteren.master.cleaner.booster.activity.FileManageActivity$listFile$1", f = "FileManageActivity.kt", l = {}, m = "invokeSuspend")
public final class FileListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileManageActivity activity;
    public final String path;

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // A new instance is built for each call, so every run has its own continuation, while this
        // one is left unchanged.
        return new FileListCoroutine(this.path, this.activity, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resumed result carries a failure, before any file is touched.
        ResultKt.throwOnFailure(result);
        try {
            // listFiles returns null when path is not a directory or cannot be read, and the body
            // then does nothing.
            File[] files = new File(this.path).listFiles();
            if (files != null) {
                boolean empty = false;
                // An empty directory skips the loop and leaves currentPath as it was.
                if (files.length == 0) {
                    empty = true;
                }
                if (!empty) {
                    FileManageActivity fileManageActivity = this.activity;
                    // Each entry overwrites the path, so the last one listed is kept.
                    for (File file : files) {
                        String filePath = file.getPath();
                        Intrinsics.checkNotNullExpressionValue(filePath, "it.path");
                        // A null activity throws here, the catch below absorbs it, and currentPath
                        // stays untouched.
                        Objects.requireNonNull(fileManageActivity);
                        fileManageActivity.currentPath = filePath;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }

    public FileListCoroutine(String path, FileManageActivity fileManageActivity, Continuation<? super FileListCoroutine> completion) {
        // Arity 2 matches the Function2 contract of scope and continuation.
        super(2, (Continuation) completion);
        this.path = path;
        this.activity = fileManageActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FileListCoroutine(this.path, this.activity, (Continuation) completion);
    }
}
