package ads.preload

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import prefs.PreferenceHelper
import java.util.Locale

/** The popup types the scheduled task picks from: those the popup shows and the home screen's cards handle. */
val popupTypes: List<String> = listOf("intent_booster", "intent_clean", "intent_cooler", "intent_saver")

/**
 * Popups start popup_time minutes after the install time Splash records (INSTALL_DAYS); before that, or while either
 * value is unset, none is due.
 */
fun isPopupDue(): Boolean {
    // Either value unset makes this false, so popups never start without an install time.
    val installTime = PreferenceHelper.getLong("INSTALL_DAYS") ?: 0L
    val popupTime = PreferenceHelper.getString("popup_time").orEmpty()
    if (installTime == 0L || popupTime.isEmpty()) return false
    // Example: popup_time "30" needs 30 * 60 * 1000 = 1,800,000 ms since install. The 1000L turns
    // the product into a long.
    return System.currentTimeMillis() - installTime >= popupTime.toInt() * 60 * 1000L
}

/** True while this app's process is the one in front of the user. */
fun isAppInForeground(context: Context): Boolean {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // A null process list is treated as empty, which counts as not in the foreground.
    return activityManager.runningAppProcesses.orEmpty().any {
        it.processName == context.packageName &&
            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }
}

object IntentLauncher {

    /** Opens the screen with the popup type as intent_type. */
    @JvmStatic
    fun launch(context: Context, type: String, cls: Class<*>) {
        // NEW_TASK lets this start from a context that is not an activity, such as a scheduled
        // task.
        context.startActivity(
            Intent(context, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("intent_type", type)
        )
    }

    /** Degrees with one decimal, e.g. 3 -> "3.0". */
    @JvmStatic
    fun formatTemperature(degrees: Int): String = String.format(Locale.US, "%.1f", degrees.toFloat())
}
