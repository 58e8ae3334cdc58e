/*
 * Runs as a coroutine body that copies a loaded list of AppInfo entries into the app manager
 * screen's list and then asks its adapter to redraw. It shares one Ref holder with
 * AppManagerAppsLoader, which writes the holder's element before launching this updater. That
 * holder therefore has to be filled before invokeSuspend runs. Each copied entry has its selection
 * cleared first, so the screen starts with nothing selected.
 */
package app.ui.click;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.master.cleaner.booster.activity.AppManagerActivity;
import com.torteren.master.cleaner.booster.b.AppInfo;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.torteren.master.cleaner.booster.activity.AppManagerActivity$getAppAll$1$1", f = "AppManagerActivity.kt", l = {}, m = "invokeSuspend")
public final class AppListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holder shared with the loader. Its element is only read here and never replaced.
    public final Ref.ObjectRef<ArrayList<AppInfo>> results;

    public final AppManagerActivity activity;

    public AppListUpdater(Ref.ObjectRef<ArrayList<AppInfo>> ref, AppManagerActivity appManagerActivity, Continuation<? super AppListUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.results = ref;
        this.activity = appManagerActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // create builds a fresh instance bound to the same holder and activity, so each run gets
        // its own continuation.
        return (Continuation<Unit>) (Continuation) new AppListUpdater(this.results, this.activity, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object value, Object completion) {
        CoroutineScope scope = (CoroutineScope) value;
        Continuation continuation = (Continuation) completion;
        AppListUpdater updater = new AppListUpdater(this.results, this.activity, continuation);
        Unit unit = Unit.INSTANCE;
        // invoke runs the body at once on a new instance and returns Unit. The scope argument is
        // not used.
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Collection apps = this.results.element;
        // The ternary yields 0 only for a non-null, non-empty list. A null or empty result leaves
        // the activity's list and adapter untouched. For example, with 3 apps loaded the flag is 0
        // and all three are appended.
        if ((apps != null && !apps.isEmpty() ? 0 : 1) == 0) {
            Object loaded = this.results.element;
            Intrinsics.checkNotNull(loaded);
            Iterable iterable = (Iterable) loaded;
            AppManagerActivity appManager = this.activity;
            for (AppInfo info : (Iterable<AppInfo>) iterable) {
                info.setSelect(false);
                // Entries are appended, not replacing what appList already holds, so a second run
                // adds the same entries again.
                appManager.appList.add(info);
            }
            RecyclerView.Adapter adapter = this.activity.appAdapter;
            // If the adapter does not exist yet, the list is filled but no redraw is requested.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        return Unit.INSTANCE;
    }
}
