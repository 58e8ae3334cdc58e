/*
 * Drives the ad preloader on the Robolectric main looper and checks what loading and showing leave
 * behind. Each test starts from the 25-slot list and emptied static maps, loads a slot, and idles
 * the looper so the load callbacks run. It then asserts on PhoneApp's caches, AdPreloader's
 * loading flags and the show and click counts in PowerPrefs. Showing is judged by the continuation
 * lambda: it must run only after the ad closes when one is shown, and at once when none may be.
 */
package com.torteren.master.cleaner.booster

import ads.overlay.PowerPrefs
import ads.preload.AdPreloader
import ads.preload.AppUtils
import android.app.Activity
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAdView
import com.torteren.master.cleaner.booster.b.MasterAdBean
import com.torteren.master.cleaner.booster.base.PhoneApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A 25-slot ad list as the splash's built-in one: every slot with ids, a show cap of 15 and a click cap of 3. */
fun testAdList(): ArrayList<MasterAdBean> = ArrayList((0 until 25).map { i ->
    MasterAdBean().apply {
        adName = "slot$i"; adId1 = "ca-app-pub-0000000000000000/0000000000"; adId2 = adId1; adId3 = adId1
        ads = 15; adc = 3
    }
})

/** Static ad state outlives a test in Robolectric's sandbox: start each test from nothing. */
fun resetAdState() {
    PhoneApp.masterAdList = testAdList()
    PhoneApp.adCacheMap.clear(); PhoneApp.nativeAdMap.clear(); PhoneApp.appOpenAd = null; PhoneApp.suppressFullScreenAds = false
    // The listener is static as well, so one set by a test would otherwise be called during the
    // next.
    AdPreloader.loadingFlags.clear(); AdPreloader.lastLoadTimes.clear(); AdPreloader.adLoadListener = null
}

@RunWith(RobolectricTestRunner::class)
class AdLayerTest {

    private lateinit var activity: Activity
    private val preloader = AdPreloader.getInstance()

    @Before fun setUp() {
        resetAdState()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test fun loadedInterstitialIsShownAndTheFlowGoesOnAfterDismiss() {
        val bean = PhoneApp.masterAdList[2]
        preloader.loadInterstitialAd(activity, bean.adId1, bean, 1)
        // Runs the queued load callbacks; the interstitial is in adCacheMap only after this.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(PhoneApp.adCacheMap[bean.adName])

        var continued = false
        preloader.showInterstitialAd(activity, bean, PhoneApp.adCacheMap[bean.adName]) { continued = true }
        // The flow is held while the ad is up; idling the looper runs the path that closes it and
        // calls the continuation.
        assertFalse(continued)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(continued)
        // Closing counts one show for the slot, drops the used ad from the cache and lifts the
        // full-screen suppression.
        assertEquals(1, PowerPrefs.getShowCount(bean.adName))
        assertNull(PhoneApp.adCacheMap[bean.adName])
        assertFalse(PhoneApp.suppressFullScreenAds)
    }

    private fun assertShowsNothingAndGoesOnAtOnce(bean: MasterAdBean) {
        preloader.loadInterstitialAd(activity, bean.adId1, bean, 1)
        shadowOf(Looper.getMainLooper()).idle()
        // A refused slot caches nothing, so showInterstitialAd receives null and must call the
        // continuation synchronously.
        assertNull(PhoneApp.adCacheMap[bean.adName])

        var continued = false
        preloader.showInterstitialAd(activity, bean, PhoneApp.adCacheMap[bean.adName]) { continued = true }
        assertTrue(continued)
    }

    @Test fun cappedSlotShowsNothingAndTheFlowGoesOnAtOnce() {
        val bean = PhoneApp.masterAdList[3]
        // Brings the show count up to the slot's cap of 15.
        repeat(bean.ads!!) { PowerPrefs.incrementShowCount(bean.adName) }
        assertShowsNothingAndGoesOnAtOnce(bean)
    }

    @Test fun dailyTotalCapStopsASlotWithRoomLeft() {
        val total = PhoneApp.masterAdList[0]
        // Slot 0's click count works as a shared daily limit: at its cap of 3, slot 4 is refused
        // though it has no shows yet, and slot 0's own show count stays at 0.
        repeat(total.adc!!) { PowerPrefs.incrementClickCount(total.adName) }
        assertShowsNothingAndGoesOnAtOnce(PhoneApp.masterAdList[4])
        assertEquals(0, PowerPrefs.getShowCount(total.adName) ?: 0)
    }

    @Test fun loadedNativeAdIsStoredAnnouncedAndBound() {
        val bean = PhoneApp.masterAdList[13]
        val view = NativeAdView(activity)
        // Binding from inside the listener, as a screen would, checks that nativeAdMap already
        // holds the ad when listeners are told.
        AdPreloader.adLoadListener = { loaded, _, ad, _, name ->
            if (loaded && name == bean.adName) AppUtils.bindNativeAd(activity, name, PhoneApp.nativeAdMap[name], view)
        }
        preloader.loadNativeAd(activity, bean.adId1, bean, 1)
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(PhoneApp.nativeAdMap[bean.adName])
        assertSame(PhoneApp.nativeAdMap[bean.adName], view.nativeAd)
        assertEquals(false, AdPreloader.loadingFlags[bean.adName])
    }

    @Test fun nativeAdFailingOnItsLastIdIsReportedAsAFailure() {
        // All three ids are empty, so every fallback fails in turn.
        val bean = PhoneApp.masterAdList[14].apply { adId1 = ""; adId2 = ""; adId3 = "" }
        val reports = mutableListOf<Pair<Boolean, Boolean>>()
        AdPreloader.adLoadListener = { loaded, _, _, clicked, name -> if (name == bean.adName) reports += loaded to clicked }
        preloader.loadNativeAd(activity, bean.adId1, bean, 1)
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one report, not loaded and not clicked, so the earlier failed ids send nothing
        // to the listener.
        assertEquals(listOf(false to false), reports)
        assertEquals(false, AdPreloader.loadingFlags[bean.adName])
    }

    @Test fun splashSlotWithoutAnIdFailsItsLoadAndCanLoadAgain() {
        // With adId1 null the load fails: no open ad is kept, and the loading flag goes back to
        // false so the slot can be loaded again.
        val bean = PhoneApp.masterAdList[22].apply { adId1 = null }
        preloader.loadSplashAd(activity, bean.adName, bean, 1)
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(PhoneApp.appOpenAd)
        assertEquals(false, AdPreloader.loadingFlags[bean.adName])
    }
}
