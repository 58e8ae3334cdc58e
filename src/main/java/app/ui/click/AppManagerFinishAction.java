/*
 * No-argument callback that finishes the app manager activity. MainItemClickListener hands it to
 * showInterstitialAd so the screen closes through that call.
 */
package app.ui.click;

import com.torteren.master.cleaner.booster.activity.AppManagerActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppManagerFinishAction extends Lambda implements Function0 {
    public final AppManagerActivity activity;

    public AppManagerFinishAction(AppManagerActivity appManagerActivity) {
        super(0);
        this.activity = appManagerActivity;
    }

    @Override
    public Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
