package app.ui.click;

import com.torteren.master.cleaner.booster.activity.AppManagerActivity;

/**
 * Callback passed to the ad display that closes the app manager.
 */
public final class AppManagerFinishAction extends eb.g_2 implements db.a_2 {
    public final AppManagerActivity activity;

    public AppManagerFinishAction(AppManagerActivity appManagerActivity) {
        super(0);
        this.activity = appManagerActivity;
    }

    @Override
    public Object b() {
        this.activity.finish();
        return ta.k_2.a;
    }
}
