package app.ui.click;

import com.torteren.master.cleaner.booster.activity.NotificationManagerActivity;
import com.torteren.master.cleaner.booster.base.PhoneApp;

/**
 * Clears the foreground flag set when settings was opened, then finishes the notification screen.
 */
public final class NotificationFinishAction extends eb.g_2 implements db.a_2 {
    public final NotificationManagerActivity activity;

    @Override
    public final Object b() {
        PhoneApp.Companion companion = PhoneApp.Companion;
        PhoneApp.isInForeground = false;
        this.activity.finish();
        return ta.k_2.a;
    }

    public NotificationFinishAction(NotificationManagerActivity activity) {
        super(0);
        this.activity = activity;
    }
}
