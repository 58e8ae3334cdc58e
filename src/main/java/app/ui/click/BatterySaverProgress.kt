package app.ui.click

import ads.preload.AppUtils
import android.widget.TextView
import com.torteren.master.cleaner.booster.R
import com.torteren.master.cleaner.booster.activity.PhoneCleanActivity
import kotlinx.coroutines.delay

/**
 * Counts the power-hungry (user) apps in the progress ("i/n") while the battery spin runs; the spin's end moves
 * the screen on.
 */
suspend fun batterySaverProgress(activity: PhoneCleanActivity) {
    // With no user apps, the loop body never runs, so 2500 / 0 is never computed.
    val total = AppUtils.getUserInstalledApps(activity).size
    activity.findViewById<TextView>(R.id.tv_phone_clean_pro_num).text = "0/$total"
    for (i in 1..total) {
        // Example: 50 apps give 50 ms per step, about 2.5 s in all.
        delay(2500L / total)
        activity.findViewById<TextView>(R.id.tv_phone_clean_pro_num).text = "$i/$total"
    }
    activity.isCleanDone = true
}
