package app.ui.click

import ads.preload.AppUtils
import android.widget.TextView
import com.torteren.master.cleaner.booster.R
import com.torteren.master.cleaner.booster.activity.PhoneCleanActivity
import kotlinx.coroutines.delay

/**
 * Counts the user's apps in the progress ("i/n") within about 2.5 s, then marks the clean done, which the
 * Lottie end (PhoneCleanLottieListener) waits for before showing the result.
 */
suspend fun boosterProgress(activity: PhoneCleanActivity) {
    val total = AppUtils.getUserInstalledApps(activity).size
    // Zero apps skip the loop entirely, and the clean is marked done at once.
    for (i in 1..total) {
        // Integer division: 50 apps wait 50 ms each. More than 2500 apps wait 0 ms.
        delay(2500L / total)
        activity.findViewById<TextView>(R.id.tv_phone_clean_pro_num).text = "$i/$total"
    }
    activity.isCleanDone = true
}
