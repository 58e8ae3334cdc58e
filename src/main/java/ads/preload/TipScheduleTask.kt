package ads.preload

import android.content.Context
import android.os.BatteryManager
import android.os.Build
import com.google.firebase.analytics.FirebaseAnalytics
import com.torteren.master.cleaner.booster.activity.PhoneAcActivity
import com.torteren.master.cleaner.booster.activity.SplashActivity
import com.torteren.master.cleaner.booster.base.PhoneApp
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

suspend fun Context.tipScheduleTask() {
  while (true) {
    if (!coroutineContext.isActive) break

    // 未到弹窗条件时每分钟重新检查
    if (!isPopupDue()) { delay(60_000); continue }

    // 检查电池是否低于 70%，若低于则显示提示
    val batteryManager = getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    val batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    if (batteryLevel <= 70) {
        if (!isAppInForeground(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                IntentLauncher.launch(this@tipScheduleTask, "intent_saver", SplashActivity::class.java)
            } else {
                IntentLauncher.launch(this@tipScheduleTask, "intent_saver", PhoneAcActivity::class.java)
            }
            FirebaseAnalytics.getInstance(PhoneApp.instance!!).logEvent("trigger_battery", null)
        }
    }
    // 读取配置的弹出间隔（分钟）
    val sharedPref = PhoneApp.instance?.getSharedPreferences("MASTER_PRIVET", Context.MODE_PRIVATE)
    val popupFrequency = sharedPref?.getString("popup_frequency", "").orEmpty()
    if (popupFrequency.isEmpty()) {
        delay(10 * 60 * 1000L)
        continue
    }

    val delayMillis = popupFrequency.toInt() * 60 * 1000L  // 转换为毫秒
    delay(delayMillis)    // 根据检查周期延迟执行
  }
}
