package com.torteren.master.cleaner.booster

import android.content.Context
import android.os.Looper
import com.torteren.master.cleaner.booster.activity.InstallActivity
import com.torteren.master.cleaner.booster.activity.MainActivity
import com.torteren.master.cleaner.booster.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before fun setUp() = resetAdState()

    @Test fun firstStartGoesFromTheSplashToTheFirstRunScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13))

        assertEquals(InstallActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test fun secondStartGoesFromTheSplashToTheMainScreen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MASTER_PRIVET", Context.MODE_PRIVATE)
            .edit().putBoolean("INSTALL", true).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13))

        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
