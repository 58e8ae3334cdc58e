package com.torteren.master.cleaner.booster

import ads.preload.AdPreloader
import android.os.Looper
import android.view.View
import com.torteren.master.cleaner.booster.b.ActiveAdwinUrl
import com.torteren.master.cleaner.booster.activity.BigFileScanActivity
import com.torteren.master.cleaner.booster.activity.MainActivity
import com.torteren.master.cleaner.booster.activity.PrivateActivity
import com.torteren.master.cleaner.booster.base.PhoneApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * These tests cover the main screen's tabs, home cards, toolkit, settings and ad listener.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * The controller is kept so tests can recreate or destroy the screen.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @Before fun setUp() {
        resetAdState()
        // A fresh run: no main screen yet, so its tool lists are empty and no tool is used yet (statics outlive
        // a test in the sandbox; without this each test appends the lists again).
        MainActivity.instance = null
        MainActivity.homeArrayTwoItems.clear(); MainActivity.homeArrayThreeItems.clear()
        MainActivity.isBatteryInfoClicked = false
        // Every test begins with the main screen up and its delayed setup run.
        start()
    }

    private fun start() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    }

    /** The one tab shown of all the fragments the screen holds. */
    private fun shownTabs() = activity.supportFragmentManager.fragments.filter { !it.isHidden }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test fun tabsSwitchTheShownFragment() {
        click(R.id.tv_main_toolkit)
        // The toolkit tab has index 2 and the home tab has index 1.
        assertEquals(2, MainActivity.selectedTabIndex)
        assertEquals(listOf(activity.toolKitFragment), shownTabs())
        click(R.id.tv_main_set)
        assertEquals(listOf(activity.settingsFragment), shownTabs())
        click(R.id.tv_main_home)
        assertEquals(1, MainActivity.selectedTabIndex)
        assertEquals(listOf(activity.homeFragment), shownTabs())
    }

    @Test fun recreatedMainScreenKeepsThreeTabsThatSwitch() {
        activity = controller.recreate().get()
        // Exactly three fragments: recreating the screen must not add a second set on top of the
        // restored ones.
        assertEquals(3, activity.supportFragmentManager.fragments.size)
        tabsSwitchTheShownFragment()
    }

    /** A popup's button or a restored task opens the main screen in a process the splash never ran in. */
    @Test fun mainScreenWithoutTheSplashOpensWithItsTabs() {
        // An empty ad list stands for a process where the splash never ran.
        PhoneApp.masterAdList = ArrayList()
        MainActivity.instance = null
        start()
        tabsSwitchTheShownFragment()
    }

    /** One configured adwin address: the icon opens it, whichever page the percentage prefers. */
    @Test fun adwinIconWithOneAddressOpensIt() {
        // With one address, percent "0" and percent "100" both open it.
        PhoneApp.activeAdwinUrls = arrayListOf(ActiveAdwinUrl().apply { percent = "0"; url = "https://example.com/one" })
        click(R.id.iv_main_adwin)
        assertEquals("https://example.com/one", shadowOf(activity).nextStartedActivity.getStringExtra("URL"))
        PhoneApp.activeAdwinUrls!![0].percent = "100"
        click(R.id.iv_main_adwin)
        assertEquals("https://example.com/one", shadowOf(activity).nextStartedActivity.getStringExtra("URL"))
        // This is reset because the static outlives the test.
        PhoneApp.activeAdwinUrls = ArrayList()
    }


    @Test fun homeCardOpensItsTool() {
        click(R.id.ic_layout_battery_info)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BigFileScanActivity::class.java.name, next.component!!.className)
        assertEquals("TOOL_KIT_BATTERY_INFO", next.getStringExtra("TOOL_KIT_SCAN_TYPE"))
        // The battery card marks the battery healthy and removes "Battery Information" from the
        // three-item list.
        assertTrue(MainActivity.isBatteryHealthy)
        assertFalse(MainActivity.homeArrayThreeItems.contains("Battery Information"))
    }

    /** Closed while the storage gauge counts up (it starts after a real second, then runs 3 s). */
    @Test fun mainScreenClosedDuringTheHomeGaugeCountDoesNotCrash() {
        ShadowChoreographer.setPaused(true) // frames only as the clock moves, as on a device
        val early = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = early.get().homeFragment
        // This waits up to 5 s of real time for the gauge animator to exist.
        repeat(100) { if (home.progressAnimator == null) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        early.pause().stop().destroy()
        // The gauge's remaining 3 s run after destroy. The test passes if nothing throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    @Test fun closedHomeTabDropsItsAdListener() {
        // !! fails if the home tab registered no listener.
        val listener = AdPreloader.mainNativeListener!!
        val key = PhoneApp.masterAdList[7].adName!!
        // A load is reported while the screen is open.
        listener.invoke(true, "test-unit", PhoneApp.nativeAdMap[key], false, "c", key)
        controller.pause().stop().destroy()
        // The static is cleared on destroy. The copy still held is then called to show that a late
        // report does not crash.
        assertNull(AdPreloader.mainNativeListener)
        // A click on the home ad reported after the screen closed.
        listener.invoke(true, "test-unit", null, true, "c", key)
    }

    @Test fun toolkitEntryOpensItsTool() {
        click(R.id.tv_main_toolkit)
        click(R.id.ll_tk_app_manager)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BigFileScanActivity::class.java.name, next.component!!.className)
        assertEquals("TOOL_KIT_APP_MANAGER", next.getStringExtra("TOOL_KIT_SCAN_TYPE"))
    }

    @Test fun settingsPrivacyOpensThePrivacyPage() {
        click(R.id.tv_main_set)
        click(R.id.tv_set_privacy)
        assertEquals(PrivateActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test fun tappedCardHidesItsBubble() {
        val bubble = activity.findViewById<View>(R.id.tv_pop_boost)
        // The bubble shows at start and hides once its card is tapped.
        assertEquals(View.VISIBLE, bubble.visibility)
        activity.findViewById<View>(R.id.ic_layout_home_phone_booster).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.GONE, bubble.visibility)
    }
}
