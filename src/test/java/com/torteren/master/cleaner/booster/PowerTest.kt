package com.torteren.master.cleaner.booster

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PowerTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun battery(level: Int, plugged: Int) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
        .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)

    @Test
    fun chargeIsRecorded() {
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        app.sendStickyBroadcast(battery(40, BatteryManager.BATTERY_PLUGGED_AC))
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        shadowOf(Looper.getMainLooper()).idle()

        val prefs = app.getSharedPreferences("PHONE_PRIVET", Context.MODE_PRIVATE)
        assertEquals(1, prefs.getInt("POWER_TIMES", 0))
        assertEquals(1, prefs.getInt("POWER_CHARGE_AC", 0))
        assertEquals(40, prefs.getInt("POWER_LEVEL", 0))
        assertEquals(2, prefs.getInt("POWER_CHARGE_TYPE", 0))
        assertTrue(prefs.getLong("POWER_END_TIME", 0) >= prefs.getLong("POWER_START_TIME", 0))
    }
}
