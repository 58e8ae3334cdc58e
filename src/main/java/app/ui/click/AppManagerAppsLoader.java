/*
 * Loads the user-installed apps for the app manager screen and hands them to AppListUpdater
 * through a shared Ref holder. The list is stored in the holder first, and then the updater is
 * queued on the activity's lifecycle scope with launchWhenStarted. As a result, the UI update
 * waits until the activity is at least started. The loading itself runs in whatever context this
 * coroutine was launched in.
 */
package app.ui.click;

import com.torteren.master.cleaner.booster.activity.AppManagerActivity;
import com.torteren.master.cleaner.booster.b.AppInfo;

import java.util.ArrayList;

import ads.preload.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.torteren.master.cleaner.booster.activity.AppManagerActivity$getAppAll$1", f = "AppManagerActivity.kt", l = {}, m = "invokeSuspend")
public final class AppManagerAppsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef<ArrayList<AppInfo>> results;

    public final AppManagerActivity activity;

    public AppManagerAppsLoader(Ref.ObjectRef<ArrayList<AppInfo>> ref, AppManagerActivity appManagerActivity, Continuation<? super AppManagerAppsLoader> continuation) {
        super(2, (Continuation) continuation);
        this.results = ref;
        this.activity = appManagerActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AppManagerAppsLoader(this.results, this.activity, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object value, Object completion) {
        CoroutineScope scope = (CoroutineScope) value;
        Continuation continuation = (Continuation) completion;
        AppManagerAppsLoader loader = new AppManagerAppsLoader(this.results, this.activity, continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The result of getUserInstalledApps is cast to ArrayList. The holder is written before
        // the updater is created, so the updater reads the loaded list.
        this.results.element = (ArrayList<AppInfo>) AppUtils.getUserInstalledApps(this.activity);
        // launchWhenStarted suspends the updater until the lifecycle reaches STARTED. The null
        // continuation leaves the launcher to supply its own when it starts the body.
        LifecycleOwnerKt.getLifecycleScope(this.activity).launchWhenStarted(new AppListUpdater(this.results, this.activity, null));
        return Unit.INSTANCE;
    }
}
