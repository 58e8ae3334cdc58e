/*
 * Follows the scan, detail, clean and result screens of the cleaning tools through Robolectric,
 * starting each next screen from the intent the previous one started. The TYPE extra picks the
 * tool, and CLEAN_NUM carries the junk size in megabytes. The result screen adds that size to
 * ALL_JUNK in MASTER_PRIVET, and settings on the main screen shows the total. Work done off the
 * main thread, such as reading installed apps or parsing Lottie files, is awaited with waitFor.
 * The Choreographer is paused where animations must follow the clock.
 */
package com.torteren.master.cleaner.booster

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.torteren.master.cleaner.booster.activity.FileManageActivity
import com.torteren.master.cleaner.booster.activity.MainActivity
import com.torteren.master.cleaner.booster.activity.PhoneCleanActivity
import com.torteren.master.cleaner.booster.activity.PhoneDetailActivity
import com.torteren.master.cleaner.booster.activity.PhoneResultActivity
import com.torteren.master.cleaner.booster.activity.PhoneScanActivity
import com.torteren.master.cleaner.booster.b.MasterAdBean
import com.torteren.master.cleaner.booster.base.PhoneApp
import dialog.AdHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.text.DecimalFormat
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class JunkCleanTest {

    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun adSlots() {
        resetAdState() // other classes leave ads cached under the same slot names, which shortens or lengthens these flows
        // The splash normally fills the ad slots; these screens index them directly.
        PhoneApp.masterAdList = ArrayList((0..30).map { MasterAdBean().apply { adName = "slot$it"; adId1 = "test-unit" } })
    }

    /**
     * Advances the main looper's clock by whole seconds and runs everything that falls due;
     * idle(0) runs only what is already due.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Waits in real time for work the app does off the main thread, running what it posts back. */
    private fun waitFor(done: () -> Boolean) = repeat(500) { if (!done()) { Thread.sleep(10); idle(0) } }

    /**
     * Points the intent at T, so an intent taken from nextStartedActivity can be replayed as it
     * is; setup() runs the screen from create through resume.
     */
    private inline fun <reified T : android.app.Activity> start(intent: Intent): T =
        Robolectric.buildActivity(T::class.java, intent.setClass(app, T::class.java)).setup().get()

    @Test
    fun junkCleanRunsFromScanToResultAndAddsToTotalCleanedInSettings() {
        val scan = start<PhoneScanActivity>(Intent().putExtra("TYPE", "Junk Clean"))
        // Fifteen seconds of clock cover the whole scan spin.
        idle(15)
        val toDetail = shadowOf(scan).nextStartedActivity
        assertEquals(PhoneDetailActivity::class.java.name, toDetail.component!!.className)

        val detail = start<PhoneDetailActivity>(toDetail)
        detail.findViewById<TextView>(R.id.tv_phone_detail_btn).performClick()
        val toClean = shadowOf(detail).nextStartedActivity
        // The size the detail screen hands on to be cleaned; it must be above zero, or the total
        // check below would prove nothing.
        val size = toClean.getFloatExtra("CLEAN_NUM", 0f)
        assertTrue(size > 0f)

        val clean = start<PhoneCleanActivity>(toClean)
        idle(15)
        val toResult = shadowOf(clean).nextStartedActivity
        assertEquals(PhoneResultActivity::class.java.name, toResult.component!!.className)

        val prefs = app.getSharedPreferences("MASTER_PRIVET", Context.MODE_PRIVATE)
        // Read before the result screen starts, so the check measures only what that screen adds.
        val before = prefs.getFloat("ALL_JUNK", 0f)
        start<PhoneResultActivity>(toResult)
        val total = before + size
        assertEquals(total, prefs.getFloat("ALL_JUNK", 0f), 0.01f)

        // Settings shows the total, kept in megabytes, in the unit its size takes.
        val main = start<MainActivity>(Intent())
        main.findViewById<View>(R.id.tv_main_set).performClick()
        // Worked example: a total of 1500 MB shows as 1.46GB (1500 / 1024 = 1.4648), while 800 MB
        // shows as 800.00MB.
        val shown = DecimalFormat("#0.00").format(if (total > 1024) total / 1024 else total) + if (total > 1024) "GB" else "MB"
        assertEquals(shown, main.findViewById<TextView>(R.id.all_gabige).text.toString())
    }

    @Test
    fun fileManagerScanEndsOnTheFileManager() {
        val scan = start<PhoneScanActivity>(Intent().putExtra("TYPE", "File Manager"))
        idle(15)
        assertEquals(FileManageActivity::class.java.name, shadowOf(scan).nextStartedActivity.component!!.className)
    }

    @Test
    fun boosterStopsTheSelectedAppsBackgroundProcesses() {
        val packages = listOf("com.example.one", "com.example.two")
        packages.forEach { name ->
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply { packageName = name; this.name = name }
            })
        }
        // The app list is read off the main thread: hold frames so the scan cannot end before it is in.
        ShadowChoreographer.setPaused(true)
        val scan = start<PhoneScanActivity>(Intent().putExtra("TYPE", "Phone Booster"))
        // Waits in real time until the app list, read off the main thread, has filled
        // selectedApps.
        waitFor { scan.selectedApps.isNotEmpty() }
        ShadowChoreographer.setPaused(false)
        idle(15)
        val toClean = shadowOf(scan).nextStartedActivity
        assertEquals(PhoneCleanActivity::class.java.name, toClean.component!!.className)
        idle(1)
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The shadow's backgroundPackage holds a package whose background processes were killed,
        // and it must be one of the two installed here.
        assertTrue(shadowOf(am).backgroundPackage in packages)

        val clean = start<PhoneCleanActivity>(toClean)
        // Lottie parses boost.json off the main thread (even when cached) and plays only once it is in.
        waitFor { clean.findViewById<LottieAnimationView>(R.id.lottie_clean).composition != null }
        idle(15)
        assertEquals(PhoneResultActivity::class.java.name, shadowOf(clean).nextStartedActivity.component!!.className)
    }

    @Test
    fun cleanSpinGoesOnAfterAPauseAndDoesNotRunAgainOnceDone() {
        ShadowChoreographer.setPaused(true)
        // A 1500 MB clean with frames paused, so the spin advances only as the clock is idled.
        val screen = Robolectric.buildActivity(PhoneCleanActivity::class.java, Intent(app, PhoneCleanActivity::class.java)
            .putExtra("TYPE", "Junk Clean").putExtra("CLEAN_NUM", 1500f)).setup()
        val clean = screen.get()
        idle(1)
        // Paused and resumed after one second of spin; one second later the play time must be past
        // 1000 ms, which shows the animator went on instead of restarting.
        screen.pause().resume()
        idle(1)
        assertTrue(clean.animator!!.currentPlayTime > 1000) // went on, not from the start
        // Idles for up to 15 seconds, stopping once the success view is visible, which marks the
        // spin as done.
        repeat(15) { if (clean.findViewById<View>(R.id.tv_optimi_success).visibility != View.VISIBLE) idle(1) }
        // A second pause and resume after the end must not start the finished animator again.
        screen.pause().resume()
        idle(1)
        assertTrue(!clean.animator!!.isRunning)
    }

    @Test
    fun boosterAnimationGoesOnAfterAPause() {
        ShadowChoreographer.setPaused(true)
        val screen = Robolectric.buildActivity(PhoneCleanActivity::class.java, Intent(app, PhoneCleanActivity::class.java)
            .putExtra("TYPE", "Phone Booster")).setup()
        val lottie = screen.get().findViewById<LottieAnimationView>(R.id.lottie_clean)
        waitFor { lottie.composition != null }
        val looper = shadowOf(Looper.getMainLooper())
        // Idles in 100 ms steps for at most three seconds, until the animation has passed frame
        // 10.
        repeat(30) { if (lottie.frame < 10) looper.idleFor(Duration.ofMillis(100)) } // some way into its first run
        val frame = lottie.frame
        screen.pause().resume()
        looper.idleFor(Duration.ofMillis(600)) // the screen resumes its animations after 500 ms
        assertTrue(lottie.frame >= frame) // went on, not from the start
    }

    @Test
    fun firstBackOnScanAndCleanShowsTheDialogThenLeaves() {
        // Frames only on idle: else Robolectric runs the clock on through animations and setup() plays the whole scan.
        ShadowChoreographer.setPaused(true)
        val scan = start<PhoneScanActivity>(Intent().putExtra("TYPE", "Junk Clean"))
        // The first back press only opens the AdHelper dialog and leaves the screen open; the
        // second one, with the dialog up, finishes it.
        scan.onBackPressed()
        idle(1)
        assertTrue(scan.supportFragmentManager.fragments.any { it is AdHelper })
        assertTrue(!scan.isFinishing)
        scan.onBackPressed()
        idle(2)
        assertTrue(scan.isFinishing)

        // The clean screen does the same on its first back press.
        val clean = start<PhoneCleanActivity>(Intent().putExtra("TYPE", "Junk Clean").putExtra("CLEAN_NUM", 1500f))
        clean.onBackPressed()
        idle(1)
        assertNotNull(clean.supportFragmentManager.fragments.firstOrNull { it is AdHelper })
    }

    @Test
    fun resultRecommendationCardOpensTheNextTool() {
        // With the list Phone Booster, Junk Clean, CPU Cooler and a finished booster run, the card
        // opens a Junk Clean scan rather than the tool that just ran.
        PhoneApp.toolsToRecommend = arrayListOf("Phone Booster", "Junk Clean", "CPU Cooler")
        val result = start<PhoneResultActivity>(Intent().putExtra("TYPE", "Phone Booster").putExtra("ELSE_NUM", 40))
        result.findViewById<LinearLayout>(R.id.ll_result_top_layout).performClick()
        val next = shadowOf(result).nextStartedActivity
        assertEquals(PhoneScanActivity::class.java.name, next.component!!.className)
        assertEquals("Junk Clean", next.getStringExtra("TYPE"))
    }

    @Test
    fun cpuCoolerCardOpensTheCoolerScan() {
        // The recommended name CPU Cooler reaches the scan screen as TYPE "CPU Cool".
        PhoneApp.toolsToRecommend = arrayListOf("CPU Cooler")
        val result = start<PhoneResultActivity>(Intent().putExtra("TYPE", "Junk Clean").putExtra("CLEAN_NUM", 1500f))
        result.findViewById<LinearLayout>(R.id.ll_result_top_layout).performClick()
        val next = shadowOf(result).nextStartedActivity
        assertEquals(PhoneScanActivity::class.java.name, next.component!!.className)
        assertEquals("CPU Cool", next.getStringExtra("TYPE"))
    }
}
