package app.home

import base.BaseFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.torteren.master.cleaner.booster.R

/**
 * The Toolkit tab: six tool entries and a top banner. Each tool opens through the tool-kit ad, then the scan screen
 * for its type.
 */
class ToolKitFragment : BaseFragment(R.layout.fragment_toolkit) {

    companion object {
        const val DEFAULT_SCAN_TYPE = 0
        const val defaultScanType = DEFAULT_SCAN_TYPE
        const val classInit = DEFAULT_SCAN_TYPE
    }

    @JvmField var analytics: FirebaseAnalytics? = null

    override fun initView() {
        analytics = FirebaseAnalytics.getInstance(requireActivity())
    }

    /** Shows the tool-kit ad, then opens the scan screen for [scanType]. */
    fun launchBigFileScan(scanType: String) {
    }

    fun openTool(scanType: String) = launchBigFileScan(scanType)
}
