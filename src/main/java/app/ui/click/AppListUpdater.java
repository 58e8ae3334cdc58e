package app.ui.click;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.master.cleaner.booster.activity.AppManagerActivity;
import com.torteren.master.cleaner.booster.b.AppInfo;

import java.util.ArrayList;
import java.util.Collection;

import app.core.uo0;

/**
 * Copies the loaded apps into the activity's list and refreshes the adapter.
 */
@za.e_2(c = "com.torteren.master.cleaner.booster.activity.AppManagerActivity$getAppAll$1$1", f = "AppManagerActivity.kt", l = {}, m = "invokeSuspend")
public final class AppListUpdater extends za.h_2 implements db.p_2 {
    public final eb.l_2<ArrayList<AppInfo>> results;

    public final AppManagerActivity activity;

    public AppListUpdater(eb.l_2<ArrayList<AppInfo>> ref, AppManagerActivity appManagerActivity, xa.d_2<? super AppListUpdater> continuation) {
        super(2, (xa.d_2) continuation);
        this.results = ref;
        this.activity = appManagerActivity;
    }

    @Override
    public final xa.d_2<ta.k_2> a(Object obj, xa.d_2<?> continuation) {
        return (xa.d_2<ta.k_2>) (xa.d_2) new AppListUpdater(this.results, this.activity, (xa.d_2) continuation);
    }

    @Override
    public Object i(Object obj, Object obj2) {
        nb.y_2 scope = (nb.y_2) obj;
        xa.d_2 continuation = (xa.d_2) obj2;
        AppListUpdater updater = new AppListUpdater(this.results, this.activity, continuation);
        ta.k_2 unit = ta.k_2.a;
        updater.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object obj) {
        a7.a1_2.c(obj);
        Collection apps = this.results.v;
        // A null or empty result leaves the list and adapter untouched.
        if ((apps != null && !apps.isEmpty() ? 0 : 1) == 0) {
            Object loaded = this.results.v;
            // The non-null check here matches the emptiness test above.
            uo0.c(loaded);
            Iterable iterable = (Iterable) loaded;
            AppManagerActivity appManager = this.activity;
            for (AppInfo info : (Iterable<AppInfo>) iterable) {
                // Every app starts unselected regardless of any earlier state.
                info.setSelect(false);
                // Entries are appended, so a second load adds duplicates to appList.
                appManager.appList.add(info);
            }
            RecyclerView.d_2 adapter = this.activity.appAdapter;
            // The adapter may not be set yet; then only the list is filled.
            if (adapter != null) {
                adapter.a.b();
            }
        }
        return ta.k_2.a;
    }
}
