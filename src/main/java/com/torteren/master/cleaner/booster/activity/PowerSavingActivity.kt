package com.torteren.master.cleaner.booster.activity

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.torteren.master.cleaner.booster.R
import com.torteren.master.cleaner.booster.base.PhoneApp
import ads.preload.AdPreloader
import ads.preload.AppUtils
import adapter.PowerModeAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import base.BaseActivity
import app.ui.click.FileManageShareListener

@Suppress("DEPRECATION", "UnusedPrivateMember", "SameParameterValue")
class PowerSavingActivity : BaseActivity(R.layout.activity_power_saving) {

    private val arrayTxt by lazy { resources.getStringArray(R.array.power_saving) }
    lateinit var adapter: PowerModeAdapter
    var bluetoothAdapter: BluetoothAdapter? = null
    private var resumed = false
    private var adShown = false
    private var currentAdName = ""
    private var adListener: Any? = null
    // The activity has no base context while it is constructed, so the application is passed.
    @JvmField val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(PhoneApp.instance!!)

    override fun onPause() {
        super.onPause()
        resumed = false
        PhoneApp.isInForeground = false
    }

    override fun onResume() {
        super.onResume()
        PhoneApp.isInForeground = true
        AdPreloader.getInstance().loadInterstitialAd(
            this@PowerSavingActivity,
            PhoneApp.masterAdList[14].adId1,
            PhoneApp.masterAdList[14],
            1
        )
        AdPreloader.getInstance().loadInterstitialAd(
            this@PowerSavingActivity,
            PhoneApp.masterAdList[16].adId1,
            PhoneApp.masterAdList[16],
            1
        )
        resumed = true

        lifecycleScope.launch {
            // Waits 500 ms before choosing what to show in the native slot.
            delay(500)
            val ad = PhoneApp.masterAdList[13]
            val allowed = AppUtils.isAdAllowed(ad)
            val existing = PhoneApp.nativeAdMap[ad.adName] != null
            // A cached native ad is reused only within an hour of its stored time
            val lastUsed = AdPreloader.lastLoadTimes[ad.adName] ?: 0L
            // 3600000 ms is one hour; a missing stored time counts as 0, so the ad is never fresh.
            val fresh = System.currentTimeMillis() - lastUsed < 3600000

            // Reload when ads are allowed, nothing is cached, or the cached ad is stale; otherwise
            // the cached ad is shown again.
            if (allowed || !existing || !fresh) {
                // Clearing the entry first means a later pass never rebinds the stale ad while the
                // new load runs.
                PhoneApp.nativeAdMap[ad.adName] = null
                AdPreloader.getInstance().loadNativeAd(this@PowerSavingActivity, ad.adId1, ad, 1)

                val main = PhoneApp.masterAdList[12]
                // When ads are not allowed and the load is no longer in progress, show the ad
                // cached under entry 12 instead.
                if (resumed && !allowed && AdPreloader.loadingFlags[ad.adName] == false) {
                    val cached = PhoneApp.nativeAdMap[main.adName]
                    if (cached != null) {
                        adShown = true
                        AppUtils.bindBigNativeAd(
                            this@PowerSavingActivity,
                            main.adName!!,
                            cached,
                            findViewById(R.id.nv_power_saving)
                        )
                    }
                }
            } else if (resumed) {
                currentAdName = ad.adName!!
                AppUtils.bindBigNativeAd(
                    this@PowerSavingActivity,
                    ad.adName!!,
                    PhoneApp.nativeAdMap[ad.adName],
                    findViewById(R.id.nv_power_saving)
                )
            }
        }
    }

    override fun initView() {
        AppUtils.logEventWithValue(analytics, "toolkit_save", "show")
        PhoneApp.packageNames.remove("Power Saving".toString())

        AdPreloader.getInstance().loadNativeAd(
            this@PowerSavingActivity,
            PhoneApp.masterAdList[13].adId1,
            PhoneApp.masterAdList[13],
            1
        )

        // Binds an empty placeholder into the slot until a loaded ad arrives.
        AppUtils.bindBigNativeAd(
            this@PowerSavingActivity,
            "",
            null,
            findViewById(R.id.nv_power_saving)
        )
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

        // Asks for the write-settings permission only if it is not granted yet; foreground is set
        // to true before leaving for the settings screen.
        lifecycleScope.launchWhenCreated {
            if (!Settings.System.canWrite(this@PowerSavingActivity)) {
                PhoneApp.isInForeground = true
                startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_WRITE_SETTINGS,
                        Uri.parse("package:${this@PowerSavingActivity.packageName}")
                    )
                )
            }
        }

        val items = arrayTxt.toList()
        // Each tap goes through the interstitial for entry 14, then runs PowerModeTask with the
        // tapped position.
        adapter = PowerModeAdapter(this@PowerSavingActivity, items) { pos ->
            AdPreloader.getInstance().showInterstitialAd(
                this@PowerSavingActivity,
                PhoneApp.masterAdList[14],
                PhoneApp.adCacheMap[PhoneApp.masterAdList[14].adName],
                PowerModeTask(this@PowerSavingActivity, pos)
            )
        }
        findViewById<RecyclerView>(R.id.rv_power_saving).layoutManager =
            LinearLayoutManager(this@PowerSavingActivity, 1, false)
        findViewById<RecyclerView>(R.id.rv_power_saving).adapter = adapter

        findViewById<TextView>(R.id.tv_battery_save_close)
            .setOnClickListener(FileManageShareListener(this, 1))

        // The listener replaces any previously set one, so only this screen receives load results
        // while it is set.
        AdPreloader.adLoadListener = { loaded, id, ad, fromCache, mType ->
            val master = PhoneApp.masterAdList[13]
            val allowed = AppUtils.isAdAllowed(master)

            when {
                // A fresh load of entry 13 is shown only while resumed and when ads are not
                // allowed.
                !allowed && loaded && !fromCache && resumed && mType == master.adName -> {
                    currentAdName = mType
                    AppUtils.bindBigNativeAd(
                        this@PowerSavingActivity,
                        mType,
                        ad!!,
                        findViewById(R.id.nv_power_saving)
                    )
                }

                // A failed load with a non-empty id falls back to the cached ad of entry 12.
                id.isNotEmpty() && !loaded && !fromCache && resumed && mType == master.adName -> {
                    if (!AppUtils.isAdAllowed(master)) {
                        val fallback = PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName]
                        if (fallback != null) {
                            adShown = true
                            AppUtils.bindBigNativeAd(
                                this@PowerSavingActivity,
                                PhoneApp.masterAdList[12].adName!!,
                                fallback,
                                findViewById(R.id.nv_power_saving)
                            )
                        }
                    }
                }

                // When a cached ad that is on screen is consumed, clear the slot and load a
                // replacement.
                fromCache && (adShown || (currentAdName.isNotEmpty() && currentAdName == mType)) -> {
                    AppUtils.bindBigNativeAd(
                        this@PowerSavingActivity,
                        mType,
                        null,
                        findViewById(R.id.nv_power_saving)
                    )
                    AdPreloader.getInstance().loadNativeAd(
                        this@PowerSavingActivity,
                        master.adId1,
                        master,
                        1
                    )
                }
            }
        }
        adListener = AdPreloader.adLoadListener
    }

    override fun onBackPressed() {
        // Back goes through the close button so both exits behave the same.
        findViewById<TextView>(R.id.tv_battery_save_close).callOnClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (AdPreloader.adLoadListener === adListener) AdPreloader.adLoadListener = null
    }
}

/**
 * Runs after the mode tap's ad step: selects the tapped mode and refreshes the list, then, with the write-settings
 * permission, applies the mode: its screen brightness and screen-off timeout, and Bluetooth off for the two saving modes.
 */
class PowerModeTask(private val activity: PowerSavingActivity, private val pos: Int) : () -> Unit {

    override fun invoke() {
        activity.adapter.selectedPosition = pos
        activity.adapter.notifyDataSetChanged()
        if (!Settings.System.canWrite(activity)) return
        Settings.System.putInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, BRIGHTNESS[pos])
        Settings.System.putInt(activity.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, SCREEN_OFF_TIMEOUT[pos])
        if (pos != HIGH_USE) activity.bluetoothAdapter?.disable()
    }

    companion object {
        /** Per mode, in the list's order (smart power saver, sleep, high use): brightness 0-255, screen-off timeout in ms. */
        private val BRIGHTNESS = intArrayOf(100, 30, 255)
        private val SCREEN_OFF_TIMEOUT = intArrayOf(30000, 15000, 600000)
        private const val HIGH_USE = 2
    }
}
