/*
 * NotificationBackClickListener passes this as its interstitial callback, so the flag raised by
 * NotificationClickListener kind 0 is lowered whenever the screen is left through that back path.
 */
package app.ui.click;

import com.torteren.master.cleaner.booster.activity.NotificationManagerActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Clears the full-screen-ad hold set when settings was opened, then finishes the notification screen.
 */
public final class NotificationFinishAction extends Lambda implements Function0 {
    public final NotificationManagerActivity activity;

    @Override
    public final Object invoke() {
        // Written unconditionally, so the flag is lowered even when settings was never opened.
        PhoneApp.suppressFullScreenAds = false;
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public NotificationFinishAction(NotificationManagerActivity activity) {
        super(0);
        this.activity = activity;
    }
}
