/*
 * Sets up the Toolkit tab each time its view is created: the six tool rows and the banner get
 * click listeners, a preloader callback is registered to bind the tool-kit native ad, that ad is
 * loaded unless capped, and the interstitial is preloaded. Entries 15 and 23 are read by index, so
 * the shared ad list must already be filled.
 */
package app.home

import ads.preload.AdPreloader
import ads.preload.AppUtils.bindNativeAd
import ads.preload.AppUtils.isAdCapped
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.click.BannerClickListener
import app.ui.click.CleanClickListener
import app.ui.click.HomeNotificationClickListener
import app.ui.click.MainToolkitClickListener
import app.ui.click.SkipClickListener
import app.ui.click.ToggleFinishClickListener
import app.ui.click.InstallStartClickListener
import base.BaseFragment
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.torteren.master.cleaner.booster.R
import com.torteren.master.cleaner.booster.activity.BigFileScanActivity
import com.torteren.master.cleaner.booster.base.PhoneApp

/**
 * The Toolkit tab: six tool entries and a top banner. Each tool opens through the tool-kit ad, then the scan screen
 * for its type.
 */
class ToolKitFragment : BaseFragment(R.layout.fragment_toolkit) {

    companion object {
        const val DEFAULT_SCAN_TYPE = 0
    }

    /**
     * Null until initView runs, then reset from the hosting activity on every view creation.
     */
    @JvmField var analytics: FirebaseAnalytics? = null

    override fun initView() {
        analytics = FirebaseAnalytics.getInstance(requireActivity())
        // These listener classes are shared with MainActivity, which passes itself and 0; here
        // they get the fragment and 1 or 2.
        requireView().findViewById<View>(R.id.ll_tk_file_manager).setOnClickListener(CleanClickListener(this, 1))
        requireView().findViewById<View>(R.id.ll_tk_app_manager).setOnClickListener(MainToolkitClickListener(this, 1))
        requireView().findViewById<View>(R.id.ll_tk_notification).setOnClickListener(HomeNotificationClickListener(this, 1))
        requireView().findViewById<View>(R.id.ll_tk_battery_info).setOnClickListener(InstallStartClickListener(this, 1))
        requireView().findViewById<View>(R.id.ll_tk_charge_history).setOnClickListener(ToggleFinishClickListener(this, 2))
        requireView().findViewById<View>(R.id.ll_tk_power_saving).setOnClickListener(SkipClickListener(this, 2))
        requireView().findViewById<View>(R.id.iv_tk_banner).setOnClickListener(BannerClickListener(this, 2))

        // The tool-kit native ad (entry 23) is bound when the preloader reports it loaded.
        AdPreloader.tklNativeListener = { willShow, _, _, hasLoadAd, _, key ->
            if (willShow && !hasLoadAd && key == PhoneApp.masterAdList[23].adName && isAdded) {
                // The isAdded check above matters because requireActivity and requireView throw
                // once the fragment is detached. bindNativeAd hides the view when the map has no
                // ad for key, and otherwise shows the ad and counts a show for key.
                bindNativeAd(requireActivity(), key, PhoneApp.nativeAdMap[key], requireView().findViewById<NativeAdView>(R.id.na_tk_native))
            }
        }
        // The listener is assigned above, so it is already in place before this load can report.
        val nativeAd = PhoneApp.masterAdList[23]
        if (!isAdCapped(nativeAd)) {
            AdPreloader.getInstance().loadNativeAd(requireActivity(), nativeAd.adId1, nativeAd, 1)
        }
        requestLoadAd()
    }

    /** Preloads the tool-kit interstitial (entry 15). */
    fun requestLoadAd() {
        // ToolKitAdLoader is the coroutine body. Running it in the fragment's lifecycle scope
        // cancels it when the fragment is destroyed.
        lifecycleScope.launch(block = ToolKitAdLoader(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Shows the tool-kit ad, then opens the scan screen for [scanType]. */
    fun launchBigFileScan(scanType: String) {
        requireActivity().let {
            // The interstitial comes from adCacheMap under entry 15's name. The scan type is
            // passed on as TOOL_KIT_SCAN_TYPE.
            AdPreloader.getInstance().showInterstitialAd(it, PhoneApp.masterAdList[15], PhoneApp.adCacheMap[PhoneApp.masterAdList[15].adName]) {
                startActivity(Intent(requireActivity(), BigFileScanActivity::class.java).apply {
                    putExtra("TOOL_KIT_SCAN_TYPE", scanType)
                })
            }
        }
    }
}
