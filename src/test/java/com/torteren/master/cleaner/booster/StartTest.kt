package com.torteren.master.cleaner.booster

import android.content.Context
import android.content.Intent
import android.os.Looper
import com.torteren.master.cleaner.booster.activity.BatteryInfoActivity
import com.torteren.master.cleaner.booster.activity.InstallActivity
import com.torteren.master.cleaner.booster.activity.MainActivity
import com.torteren.master.cleaner.booster.activity.SplashActivity
import com.torteren.master.cleaner.booster.base.PhoneApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before fun setUp() = resetAdState()

    @Test fun firstStartGoesFromTheSplashToTheFirstRunScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash must start its next screen within these 13 simulated seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13))

        assertEquals(InstallActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    /** A splash destroyed before its bar is full (a rotation, the system) leaves no animator running on it. */
    @Test fun destroyedSplashStopsItsBar() {
        ShadowChoreographer.setPaused(true) // animation frames follow the clock instead of running ahead on each idle
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().pause().stop().destroy().get()

        // The splash must have created its animator by the end of setup; otherwise the !! throws.
        assertFalse(splash.progressAnimator!!.isRunning)
    }

    @Test fun secondStartGoesFromTheSplashToTheMainScreen() {
        // commit writes before returning, so the flag is stored before the splash reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("MASTER_PRIVET", Context.MODE_PRIVATE)
            .edit().putBoolean("INSTALL", true).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13))

        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    /** A tool screen opened in a process the splash never ran in (a popup, a restored screen) reads the built-in list. */
    @Test fun toolScreenWithoutTheSplashLoadsTheAdList() {
        // The list starts empty, so any entries afterwards come from the screen itself.
        PhoneApp.masterAdList = ArrayList()
        // The screen gets a sticky battery intent, though without any extras.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED))
        Robolectric.buildActivity(BatteryInfoActivity::class.java).setup()

        // The list must hold at least 25 entries, or this throws IndexOutOfBoundsException.
        assertEquals("masterGuide", PhoneApp.masterAdList[24].adName)
    }
}
