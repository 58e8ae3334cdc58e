/*
 * Robolectric tests that drive the power screens through broadcasts, clicks and app-op changes,
 * then check what lands in shared preferences, system settings and the screens' text views.
 * Battery state is fed as sticky ACTION_BATTERY_CHANGED intents built by battery(), and each test
 * sends it before building a screen that shows it. The main looper is advanced with idle() so
 * posted work runs before anything is asserted. Rows of included layouts are read through
 * detail(), because several rows reuse the same inner view id.
 */
package com.torteren.master.cleaner.booster

import android.app.AppOpsManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.BatteryManager
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ads.preload.AdPreloader
import com.torteren.master.cleaner.booster.activity.BatteryInfoActivity
import com.torteren.master.cleaner.booster.activity.ChargeHistoryActivity
import com.torteren.master.cleaner.booster.activity.MainActivity
import com.torteren.master.cleaner.booster.activity.PhoneAcActivity
import com.torteren.master.cleaner.booster.activity.PhoneScanActivity
import com.torteren.master.cleaner.booster.activity.PowerSavingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.PreferenceHelper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PowerTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Scale is fixed at 100, so level reads directly as a percentage: battery(40,
     * BATTERY_PLUGGED_AC) is 40% on AC power, and a plugged value of 0 means not plugged.
     */
    private fun battery(level: Int, plugged: Int) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
        .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)

    /**
     * Runs every main-looper task due within the given seconds, moving the shadow clock forward by
     * that much.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Finds the included row by its id first, then the text view inside it, so a shared inner id
     * such as tv_charge_detail is read per row.
     */
    private fun detail(activity: android.app.Activity, item: Int, id: Int) =
        activity.findViewById<View>(item).findViewById<TextView>(id).text.toString()

    @Before fun setUp() {
        resetAdState()
    }

    @Test
    fun chargeIsRecordedAndShownInTheHistory() {
        // Connect, then the battery at 40% on AC, then disconnect: one charge session, whose
        // receivers only run once the looper is idled below.
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        app.sendStickyBroadcast(battery(40, BatteryManager.BATTERY_PLUGGED_AC))
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        shadowOf(Looper.getMainLooper()).idle()

        val prefs = app.getSharedPreferences("PHONE_PRIVET", Context.MODE_PRIVATE)
        assertEquals(1, prefs.getInt("POWER_TIMES", 0))
        assertEquals(1, prefs.getInt("POWER_CHARGE_AC", 0))
        assertEquals(40, prefs.getInt("POWER_LEVEL", 0))
        // The test expects 2 here for an AC session; the end time must not come before the start
        // time.
        assertEquals(2, prefs.getInt("POWER_CHARGE_TYPE", 0))
        assertTrue(prefs.getLong("POWER_END_TIME", 0) >= prefs.getLong("POWER_START_TIME", 0))

        // The history screen shows the same session: rows one and two read "0" and "1", and row
        // six reads "Fast charge". Row seven shows the start and end levels, both 40, since only
        // one level was ever sent.
        val history = Robolectric.buildActivity(ChargeHistoryActivity::class.java).setup().get()
        assertEquals("0", detail(history, R.id.ic_charge_his_one, R.id.tv_charge_detail))
        assertEquals("1", detail(history, R.id.ic_charge_his_two, R.id.tv_charge_detail))
        assertEquals("Fast charge", detail(history, R.id.ic_charge_his_six, R.id.tv_charge_detail))
        assertEquals("40% ~ 40%", detail(history, R.id.ic_charge_his_seven, R.id.tv_charge_detail))
    }

    /**
     * Settings.System.getInt without a default throws if the key is unset, so the test writes both
     * keys before reading them.
     */
    private fun system(name: String) = Settings.System.getInt(app.contentResolver, name)

    @Test
    fun tappingAPowerModeSelectsItAndAppliesItWithThePermission() {
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 200)
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, 120000)
        val bluetooth = BluetoothAdapter.getDefaultAdapter()
        shadowOf(bluetooth).setEnabled(true)
        // The write-settings permission is switched through this app op for the app's own uid and
        // package: MODE_ERRORED denies it and MODE_ALLOWED grants it.
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        fun writeSettings(mode: Int) = appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, mode)
        writeSettings(AppOpsManager.MODE_ERRORED)
        val activity = Robolectric.buildActivity(PowerSavingActivity::class.java).setup().get()
        // Lets the list lay out, so findViewHolderForAdapterPosition returns bound rows; tap's !!
        // fails the test if a row is missing.
        idle(1)
        val list = activity.findViewById<RecyclerView>(R.id.rv_power_saving)
        fun tap(position: Int) {
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            idle(2)
        }

        // Without the write-settings permission the tapped mode is only selected.
        tap(1)
        // Selection is kept both on the adapter and as the selected state of each row's tv_select,
        // with only the tapped row selected.
        assertEquals(1, activity.adapter.selectedPosition)
        assertTrue(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_select).isSelected)
        assertFalse(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_select).isSelected)
        // Without the permission nothing is applied: brightness 200, timeout 120000 and Bluetooth
        // on stay as they were set.
        assertEquals(200, system(Settings.System.SCREEN_BRIGHTNESS))
        assertEquals(120000, system(Settings.System.SCREEN_OFF_TIMEOUT))
        assertTrue(bluetooth.isEnabled)

        // With it, sleep mode lowers brightness and timeout and turns Bluetooth off; high use raises both.
        writeSettings(AppOpsManager.MODE_ALLOWED)
        tap(1)
        assertTrue(system(Settings.System.SCREEN_BRIGHTNESS) < 200)
        assertTrue(system(Settings.System.SCREEN_OFF_TIMEOUT) < 120000)
        assertFalse(bluetooth.isEnabled)
        // Compared with the original 200 and 120000 rather than the lowered sleep values, so high
        // use must go above the starting settings.
        tap(2)
        assertTrue(system(Settings.System.SCREEN_BRIGHTNESS) > 200)
        assertTrue(system(Settings.System.SCREEN_OFF_TIMEOUT) > 120000)
    }

    @Test
    fun closedPowerScreensLetGoOfTheAdListener() {
        // A sticky battery state at 40%, unplugged, comes first; each screen is then built and
        // destroyed in turn, and the class name in the assertion message shows which one kept the
        // listener.
        app.sendStickyBroadcast(battery(40, 0))
        for (screen in listOf(PowerSavingActivity::class.java, ChargeHistoryActivity::class.java)) {
            Robolectric.buildActivity(screen).setup().pause().stop().destroy()
            assertNull(screen.simpleName, AdPreloader.adLoadListener)
        }
    }

    @Test
    fun batteryInformationShowsTheBatteryIntent() {
        // One installed package, so the screen's app count has something to count and reads "1
        // Apps".
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.user"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.user" }
        })
        // A voltage of 4200 mV is expected to show as "4 V", in whole volts, alongside the status
        // and technology strings.
        app.sendStickyBroadcast(battery(50, 0).putExtra(BatteryManager.EXTRA_VOLTAGE, 4200)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
            .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"))
        val info = Robolectric.buildActivity(BatteryInfoActivity::class.java).setup().get()
        assertEquals("9", info.findViewById<TextView>(R.id.tv_battery_hour).text.toString())
        assertEquals("10", info.findViewById<TextView>(R.id.tv_battery_min).text.toString())
        assertEquals("Power 50%", info.findViewById<TextView>(R.id.tv_battery_percent).text.toString())
        assertEquals("4 V", detail(info, R.id.ic_two, R.id.tv_info_detail))
        assertEquals("Charging", detail(info, R.id.ic_five, R.id.tv_info_detail))
        assertEquals("Li-ion", detail(info, R.id.ic_six, R.id.tv_info_detail))
        assertEquals("1000 mA", detail(info, R.id.ic_three, R.id.tv_info_detail)) // the host's PowerProfile
        assertEquals("1 Apps", info.findViewById<TextView>(R.id.tv_apps_need).text.toString())
    }

    @Test
    fun popupButtonLeadsToItsHomeCard() {
        PreferenceHelper.putString("popup_range", "normal")
        // The popup's intent carries intent_type "intent_booster"; its button must pass that same
        // extra on to the main screen it starts, and then finish.
        val popup = Robolectric.buildActivity(PhoneAcActivity::class.java,
            Intent(app, PhoneAcActivity::class.java).putExtra("intent_type", "intent_booster")).setup().get()
        Thread.sleep(1000) // the popup's text waits 500 ms on the coroutines' own timer thread
        idle(1)
        assertEquals("Phone Booster", popup.findViewById<TextView>(R.id.tv_dialog_action_name).text.toString())
        popup.findViewById<View>(R.id.tv_phone_dialog_button).performClick()
        val main = shadowOf(popup).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("intent_booster", main.getStringExtra("intent_type"))
        assertTrue(popup.isFinishing)

        // Cleared so the main screen starts fresh from the popup's intent; idle(5) gives it time
        // to act on intent_type and open the scan screen with TYPE "Phone Booster".
        MainActivity.instance = null
        val home = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        idle(5)
        val scan = shadowOf(home).nextStartedActivity
        assertEquals(PhoneScanActivity::class.java.name, scan.component!!.className)
        assertEquals("Phone Booster", scan.getStringExtra("TYPE"))
    }
}
