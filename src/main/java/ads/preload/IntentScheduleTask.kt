package ads.preload

import android.content.Context
import android.os.Build
import com.google.firebase.analytics.FirebaseAnalytics
import com.torteren.master.cleaner.booster.activity.PhoneAcActivity
import com.torteren.master.cleaner.booster.activity.SplashActivity
import com.torteren.master.cleaner.booster.base.PhoneApp
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext
import kotlin.random.Random

suspend fun Context.intentScheduleTask() {
  while (true) {
    if (!coroutineContext.isActive) break

    // 未到弹窗条件时每分钟重新检查
    if (!isPopupDue()) { delay(60_000); continue }

    val actions = popupTypes
    var index = Random.nextInt(0, actions.size)
    if (index == actions.size) index = actions.size - 1
    val actionName = actions[index]

    if (!isAppInForeground(this)) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            IntentLauncher.launch(this@intentScheduleTask, actionName, SplashActivity::class.java)
        } else {
            IntentLauncher.launch(this@intentScheduleTask, actionName, PhoneAcActivity::class.java)
        }

        val firebaseAnalytics = FirebaseAnalytics.getInstance(PhoneApp.instance!!)
        when (actionName) {
            "intent_clean" -> firebaseAnalytics.logEvent("trigger_clean", null)
            "intent_saver" -> firebaseAnalytics.logEvent("trigger_battery", null)
            "intent_uninstall" -> firebaseAnalytics.logEvent("trigger_uninstall", null)
            "intent_cooler" -> firebaseAnalytics.logEvent("trigger_cpu", null)
            "intent_booster" -> firebaseAnalytics.logEvent("trigger_booster", null)
        }
    }
        // 读取配置的弹出间隔（分钟）
        val sharedPref = PhoneApp.instance?.getSharedPreferences("MASTER_PRIVET", Context.MODE_PRIVATE)
     val popupFrequency = sharedPref?.getString("popup_frequency", "").orEmpty()

        if (popupFrequency.isEmpty()) {
            delay(10 * 60 * 1000L)
            continue
        }

        val delayMillis = popupFrequency.toInt() * 60 * 1000L

        delay(delayMillis)    }
}
