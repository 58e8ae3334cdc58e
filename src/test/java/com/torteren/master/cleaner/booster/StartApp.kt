package com.torteren.master.cleaner.booster

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.BatteryManager
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * The start command (README), not a test of its own: starts the app as Android does. Robolectric creates the
 * application, this starts the manifest's launcher activity and runs the main looper, follows each activity that
 * comes to the front, prints its class name and saves a PNG of each screen under target/. Only the host's part is
 * done here (the sticky battery broadcast every device has).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_VOLTAGE, 4100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 310).putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
        )
        val out = File(System.getProperty("start.out") ?: "target", "screens").apply { mkdirs() }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val seconds = (System.getProperty("start.seconds") ?: "30").toLong()
        var left = seconds
        var step = 0
        var current: ActivityController<out Activity>? = null
        while (intent != null && left > 0) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            current?.pause()?.stop()
            current = Robolectric.buildActivity(type, intent).setup()
            val activity = current.get()
            println("screen ${++step}: ${type.name}")
            intent = null
            while (intent == null && left > 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                left--
                intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            }
            save(activity, File(out, "$step-${type.simpleName}.png"))
        }
    }

    private fun save(activity: Activity, file: File) {
        val view = activity.window.decorView
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  saved ${file.path}")
    }
}
