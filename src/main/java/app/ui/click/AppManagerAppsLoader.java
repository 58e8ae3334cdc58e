package app.ui.click;

import com.torteren.master.cleaner.booster.activity.AppManagerActivity;
import com.torteren.master.cleaner.booster.b.AppInfo;

import java.util.ArrayList;

import ads.preload.AppUtils;

/**
 * Coroutine body that loads user-installed apps off the UI, then posts the list update.
 */
@za.e_2(c = "com.torteren.master.cleaner.booster.activity.AppManagerActivity$getAppAll$1", f = "AppManagerActivity.kt", l = {}, m = "invokeSuspend")
public final class AppManagerAppsLoader extends za.h_2 implements db.p_2 {
    public final eb.l_2<ArrayList<AppInfo>> results;

    public final AppManagerActivity activity;

    public AppManagerAppsLoader(eb.l_2<ArrayList<AppInfo>> ref, AppManagerActivity appManagerActivity, xa.d_2<? super AppManagerAppsLoader> continuation) {
        super(2, (xa.d_2) continuation);
        this.results = ref;
        this.activity = appManagerActivity;
    }

    @Override
    public final xa.d_2<ta.k_2> a(Object obj, xa.d_2<?> continuation) {
        // Makes a fresh instance per start, sharing the same results holder and activity.
        return (xa.d_2<ta.k_2>) (xa.d_2) new AppManagerAppsLoader(this.results, this.activity, (xa.d_2) continuation);
    }

    @Override
    public Object i(Object obj, Object obj2) {
        nb.y_2 scope = (nb.y_2) obj;
        xa.d_2 continuation = (xa.d_2) obj2;
        AppManagerAppsLoader loader = new AppManagerAppsLoader(this.results, this.activity, continuation);
        ta.k_2 unit = ta.k_2.a;
        loader.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object obj) {
        // Rethrows a failure result passed in before any work is done.
        a7.a1_2.c(obj);
        // Stored in the shared holder so the follow-up update reads the same list.
        this.results.v = AppUtils.getUserInstalledApps(this.activity);
        // The update runs in the activity's lifecycle scope rather than inline.
        u3.b_2.f(this.activity).j(new AppListUpdater(this.results, this.activity, null));
        return ta.k_2.a;
    }
}
