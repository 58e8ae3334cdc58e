/*
 * Walks the first-run screens in Robolectric. The install screen leads to the install scan, the
 * scan leads to the install clean screen, and that screen's two buttons lead to junk clean or the
 * main screen. Both exits must set the INSTALL flag in the MASTER_PRIVET preferences, which is
 * read back here with false as the default. Each test starts from reset ad state, because ads
 * cached by other tests change how long the spins take.
 */
package com.torteren.master.cleaner.booster

import android.content.Context
import android.os.Looper
import android.widget.TextView
import com.torteren.master.cleaner.booster.activity.InstallActivity
import com.torteren.master.cleaner.booster.activity.InstallCleanActivity
import com.torteren.master.cleaner.booster.activity.InstallScanActivity
import com.torteren.master.cleaner.booster.activity.MainActivity
import com.torteren.master.cleaner.booster.activity.PhoneCleanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class FirstRunTest {

    @Before fun setUp() = resetAdState()

    private fun installed() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("MASTER_PRIVET", Context.MODE_PRIVATE).getBoolean("INSTALL", false)

    @Test fun installButtonScansThenReachesTheCleanScreen() {
        val install = Robolectric.buildActivity(InstallActivity::class.java).setup().get()
        install.findViewById<TextView>(R.id.tv_install_btn).performClick()
        assertEquals(InstallScanActivity::class.java.name, shadowOf(install).nextStartedActivity.component?.className)

        // The guide ad is cached by the install screen, so the spin ends early.
        val scan = Robolectric.buildActivity(InstallScanActivity::class.java).setup().get()
        // Three seconds of clock, well under the 9.5 s a full run would take, must already reach
        // the clean screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(InstallCleanActivity::class.java.name, shadowOf(scan).nextStartedActivity.component?.className)
    }

    @Test fun scanCarriesOnWhereItWasWhenThePageComesBack() {
        ShadowChoreographer.setPaused(true) // animation frames follow the clock instead of running ahead on each idle
        val scan = Robolectric.buildActivity(InstallScanActivity::class.java).setup()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(3))
        // Pausing must keep the spin's place rather than restart it.
        scan.pause()
        looper.idleFor(Duration.ofSeconds(2))
        scan.resume()
        looper.idleFor(Duration.ofSeconds(7)) // six seconds of spin were left; started again it would need 9.5
        assertEquals(InstallCleanActivity::class.java.name, shadowOf(scan.get()).nextStartedActivity?.component?.className)
    }

    @Test fun cleanButtonGoesThroughTheGuideAdToJunkClean() {
        val clean = Robolectric.buildActivity(InstallCleanActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        clean.findViewById<TextView>(R.id.tv_install_clean_btn).performClick()
        // The guide ad step runs through the looper, so the next screen is started only once the
        // looper has been idled.
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(clean).nextStartedActivity
        assertEquals(PhoneCleanActivity::class.java.name, next.component?.className)
        // Junk clean is opened through PhoneCleanActivity with TYPE "Junk Clean", the same extra
        // the scan screens take.
        assertEquals("Junk Clean", next.getStringExtra("TYPE"))
        assertTrue(installed())
    }

    @Test fun skipReachesTheMainScreen() {
        val clean = Robolectric.buildActivity(InstallCleanActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        clean.findViewById<TextView>(R.id.tv_install_clean_skip).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Skip goes straight to MainActivity and still marks the install as done.
        assertEquals(MainActivity::class.java.name, shadowOf(clean).nextStartedActivity.component?.className)
        assertTrue(installed())
    }
}
