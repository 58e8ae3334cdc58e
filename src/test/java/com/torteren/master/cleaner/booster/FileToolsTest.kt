/*
 * Runs the tool screens in Robolectric and checks what each starts, shows or deletes: app manager,
 * file manager, notification manager, big-file scan and big-file clean. The screens scan on IO
 * threads and post results to the main thread. Tests therefore either poll with waitFor, which
 * idles the main looper in 100 ms steps between short real sleeps, or pause the Choreographer and
 * step the clock by fixed amounts. Test files are sized with setLength on the shadow external
 * storage. The ad list is rebuilt before each test because the screens read fixed slots.
 */
package com.torteren.master.cleaner.booster

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ads.preload.AdPreloader
import app.home.FileListFragment
import com.torteren.master.cleaner.booster.activity.AppManagerActivity
import com.torteren.master.cleaner.booster.activity.BigFileCleanActivity
import com.torteren.master.cleaner.booster.activity.BigFileScanActivity
import com.torteren.master.cleaner.booster.activity.FileManageActivity
import com.torteren.master.cleaner.booster.activity.NotificationManagerActivity
import com.torteren.master.cleaner.booster.b.MasterAdBean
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FileToolsTest {

    /**
     * A fresh list each time, since one test below blanks slot 20's id and the list is static.
     */
    @Before
    fun adList() {
        // The splash fills the ad list; these screens read slots 12 to 21.
        PhoneApp.masterAdList = ArrayList((0 until 25).map { i -> MasterAdBean().apply { adName = "slot$i"; adId1 = "test-unit" } })
    }

    /** Runs the main looper until [done] holds; the screens load on IO threads first. */
    private fun waitFor(done: () -> Boolean) {
        // At most 100 rounds of 100 ms of looper time plus 20 ms of real sleep, which gives the IO
        // threads time to post; if done never holds it returns quietly and the assertion that
        // follows fails instead.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun RecyclerView.rows(): List<View> {
        // Forcing a 1080 by 4000 px measure and layout makes the list bind its rows, so getChildAt
        // returns real item views; only rows that fit in that height are returned.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return (0 until childCount).map { getChildAt(it) }
    }

    @Test
    fun appManagerListsUserAppsAndUninstallsTheSelectedOne() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.notes"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.notes"; name = "Notes" }
        })
        val activity = Robolectric.buildActivity(AppManagerActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_app_manager_list)
        waitFor { list.adapter!!.itemCount > 0 }
        // The package name is read from the view with id tv_app_manager_time; single() fails if
        // the app is listed twice or not at all.
        val row = list.rows().single { it.findViewById<TextView>(R.id.tv_app_manager_time).text == "com.example.notes" }

        row.performClick()
        // Tapping the row selects it; the button then starts the system uninstall for the selected
        // package.
        activity.findViewById<TextView>(R.id.tv_app_manager_btn).performClick()

        val uninstall = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        assertEquals("package:com.example.notes", uninstall.dataString)
    }

    /** A closed tool screen leaves nothing that holds it: the static ad listener, the file size callbacks, its receiver. */
    @Test
    fun closedToolScreensLetGoOfTheirListeners() {
        for (screen in listOf(AppManagerActivity::class.java, FileManageActivity::class.java, NotificationManagerActivity::class.java,
                BigFileScanActivity::class.java, BigFileCleanActivity::class.java)) {
            // Each screen goes through its full lifecycle to destroy, and afterwards the static
            // AdPreloader listener must be null again.
            Robolectric.buildActivity(screen).setup().pause().stop().destroy()
            assertNull(screen.simpleName, AdPreloader.adLoadListener)
        }
        assertNull(FileManageActivity.selectedSizeCallback)
        assertNull(FileManageActivity.tabSizeCallback)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).clearNextStartedActivities()
        // Once every screen is destroyed, a package-removed broadcast must start no activity, so
        // no destroyed screen still reacts to it.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.notes")))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    private fun bigFile(name: String, megabytes: Int): File =
        File(Environment.getExternalStorageDirectory(), name).also { f ->
            f.parentFile!!.mkdirs()
            // setLength gives the file its exact size without writing data; for example, 21 MB is
            // 21 * 1024 * 1024 = 22020096 bytes.
            RandomAccessFile(f, "rw").use { it.setLength(megabytes * 1024L * 1024L) }
        }

    @Test
    fun fileManagerHeaderShowsTheSizeOfTheTabShown() {
        val header = Robolectric.buildActivity(FileManageActivity::class.java).setup().get().findViewById<TextView>(R.id.tv_all_num)
        // The header follows only the tab in view: the VIDEO report sets it to 300.00 with two
        // decimals, and the IMAGE report leaves it unchanged.
        FileManageActivity.tabSizeCallback!!("VIDEO", 300f)
        assertEquals("300.00", header.text.toString())
        FileManageActivity.tabSizeCallback!!("IMAGE", 40f)
        assertEquals("300.00", header.text.toString())
    }

    @Test
    fun bigFileScanCarriesOnWhereItWasWhenThePageComesBack() {
        ShadowChoreographer.setPaused(true) // animation frames follow the clock instead of running ahead on each idle
        PhoneApp.masterAdList[20].adId1 = "" // no interstitial, so the spin runs its full nine seconds
        PhoneApp.adCacheMap.clear()
        val scan = Robolectric.buildActivity(BigFileScanActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            BigFileScanActivity::class.java).putExtra("TOOL_KIT_SCAN_TYPE", "TOOL_KIT_NOTIFICATION")).setup()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(3))
        // The pause of two seconds must freeze the spin where it was instead of resetting it.
        scan.pause()
        looper.idleFor(Duration.ofSeconds(2))
        scan.resume()
        looper.idleFor(Duration.ofSeconds(7)) // six seconds of spin were left; started again it would need 9.5
        // The notification scan type ends on the notification manager.
        assertEquals(NotificationManagerActivity::class.java.name, shadowOf(scan.get()).nextStartedActivity?.component?.className)
    }

    @Test
    fun fileManagerListsFilesByKindAndCleansExactlyTheSelection() {
        // Files of 21, 11, 5 and 1 MB; the 1 MB mp3 is expected in no list, unlike the 11 MB one.
        val video = bigFile("movies/trip.mp4", 21)
        val song = bigFile("song.mp3", 11)
        val paper = bigFile("paper.pdf", 5)
        val small = bigFile("tiny.mp3", 1)
        val activity: FragmentActivity = Robolectric.buildActivity(FileManageActivity::class.java).setup().get()
        fun tab(type: String) = activity.supportFragmentManager.fragments.filterIsInstance<FileListFragment>()
            .single { it.requireArguments().getString("FILE_TYPE") == type }.requireView().findViewById<RecyclerView>(R.id.rv_file_list)
        fun names(type: String) = tab(type).rows().map { it.findViewById<TextView>(R.id.tv_file_item_name).text.toString() }
        // All four tab fragments must exist and the three files must have reached their tabs
        // before the exact lists are compared.
        waitFor { activity.supportFragmentManager.fragments.size == 4 && names("OTHER").contains("paper.pdf") && names("AUDIO").contains("song.mp3") &&
            names("VIDEO").contains("trip.mp4") }

        assertEquals(listOf("trip.mp4"), names("VIDEO"))
        assertEquals(listOf("song.mp3"), names("AUDIO"))
        assertEquals(listOf("paper.pdf"), names("OTHER"))

        // Selects the video and the song and leaves the pdf unselected, so cleaning must delete
        // exactly those two files.
        tab("VIDEO").rows().single().performClick()
        tab("AUDIO").rows().single().performClick()
        activity.findViewById<TextView>(R.id.tv_file_manager_btn).performClick()
        val clean = shadowOf(activity).nextStartedActivity
        assertEquals(BigFileCleanActivity::class.java.name, clean.component!!.className)
        // The clean screen is started with the very intent the file manager built, so it carries
        // that selection.
        Robolectric.buildActivity(BigFileCleanActivity::class.java, clean).setup()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(video.exists())
        assertFalse(song.exists())
        assertTrue(paper.exists() && small.exists())
    }

    /** Folders are scanned on several IO threads: the shown list changes only on the main thread and holds every file once. */
    @Test
    fun fileListKeepsEveryFileOfManyFolders() {
        // 40 folders of 50 files of 5 MB each: 2000 files and 10000 MB in all, the two totals
        // asserted below.
        repeat(40) { d -> repeat(50) { i -> bigFile("docs$d/paper$i.pdf", 5) } }
        val activity: FragmentActivity = Robolectric.buildActivity(FileManageActivity::class.java).setup().get()
        fun other() = activity.supportFragmentManager.fragments.filterIsInstance<FileListFragment>()
            .singleOrNull { it.requireArguments().getString("FILE_TYPE") == "OTHER" }
        waitFor { other() != null }
        // The item count at the moment the tab first exists, compared again after a real second in
        // which the looper does not run.
        val shown = other()!!.adapter!!.itemCount
        Thread.sleep(1000) // the scan goes on while the main thread does not run
        assertEquals(shown, other()!!.adapter!!.itemCount)
        // A file listed twice would push the count past 2000, and a lost one would keep it below;
        // either way the wait runs out.
        waitFor { other()!!.adapter!!.itemCount == 2000 && other()!!.totalSize == 10000f }
        assertEquals(2000, other()!!.adapter!!.itemCount)
        assertEquals(10000f, other()!!.totalSize, 0f)
    }

    @Test
    fun notificationManagerOpensTheSystemNotificationSettings() {
        val activity = Robolectric.buildActivity(NotificationManagerActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.tv_notify_manager_btn).performClick()
        assertEquals("android.settings.ALL_APPS_NOTIFICATION_SETTINGS", shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun notificationManagerWithoutTheSettingsScreenStaysOpen() {
        val activity = Robolectric.buildActivity(NotificationManagerActivity::class.java).setup().get()
        // With checkActivities on, starting an intent that no activity resolves fails, as it would
        // on a device without that settings screen.
        shadowOf(activity.application).checkActivities(true)
        activity.findViewById<TextView>(R.id.tv_notify_manager_btn).performClick()
        assertFalse(activity.isFinishing)
        // The failed start must neither close the screen nor leave full-screen ads suppressed.
        assertFalse(PhoneApp.suppressFullScreenAds)
    }
}
