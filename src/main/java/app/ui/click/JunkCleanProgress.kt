package app.ui.click

import android.widget.TextView
import com.torteren.master.cleaner.booster.R
import com.torteren.master.cleaner.booster.activity.PhoneCleanActivity
import kotlinx.coroutines.delay

/**
 * Walks the junk categories in the progress tip while the clean spin runs; the spin's end moves the screen on.
 */
suspend fun junkCleanProgress(activity: PhoneCleanActivity) {
    // One category a second. An empty array marks the clean done at once.
    for (item in activity.resources.getStringArray(R.array.junk_array)) {
        delay(1000)
        activity.findViewById<TextView>(R.id.tv_phone_clean_pro_tip).text = "Cleaning $item"
    }
    activity.isCleanDone = true
}
