package com.torteren.master.cleaner.booster.activity

import ads.preload.AppUtils
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.home.HomeFragment
import app.home.handleHomeIntent
import app.home.HomeThreeLabels
import app.home.HomeTwoLabels
import app.home.SettingsFragment
import app.home.ToolKitFragment
import app.ui.click.AdwinIconClickListener
import app.ui.click.BannerClickListener
import app.ui.click.HideNativeAdClickListener
import app.ui.click.HomeNotificationClickListener
import app.ui.click.MainToolkitClickListener
import base.BaseActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.torteren.master.cleaner.booster.R
import kotlinx.coroutines.launch

/**
 * The main screen: Home, Toolkit and Settings tabs (1, 2, 3), the native-ad box and the adwin icon. Its static state
 * is shared with the home cards and the tool listeners.
 */
class MainActivity : BaseActivity(R.layout.activity_main) {

    companion object {
        /**
         * Points to the most recently created main screen. It is null only before the first one in
         * this process.
         */
        @JvmField var instance: MainActivity? = null
        @JvmField var firebaseAnalytics: FirebaseAnalytics? = null

        /** Tools of the second and third home groups not used yet; a used tool is removed. */
        @JvmField var homeArrayTwoItems: ArrayList<String> = ArrayList()
        @JvmField var homeArrayThreeItems: ArrayList<String> = ArrayList()

        /** 1 home, 2 toolkit, 3 settings. */
        @JvmField var selectedTabIndex: Int = 0

        @JvmField var batteryScore: Int = 0
        @JvmField var powerSavingMinutes: Int = 0
        @JvmField var chargeProblemCount: Int = 0
        @JvmField var powerSavingValue: Int = 0

        /** Set once the tool has been used; the home cards read them under the names after each. */
        @JvmField var isBatteryInfoClicked: Boolean = false
        @JvmField var chargeHistoryClicked: Boolean = false
        @JvmField var isPowerSavingClicked: Boolean = false
        @JvmField var fileManagerClicked: Boolean = false
        @JvmField var appManagerClicked: Boolean = false
        @JvmField var notificationManageClicked: Boolean = false
        /**
         * Read-only aliases of the flags above. They change only when those flags change.
         */
        val isBatteryHealthy get() = isBatteryInfoClicked
        val isChargeOptimized get() = chargeHistoryClicked
        val isPowerSavingOn get() = isPowerSavingClicked
        val isStorageCleaned get() = fileManagerClicked
        val isAppOptimized get() = appManagerClicked
        val isPhoneCleaned get() = notificationManageClicked
    }

    var homeFragment = HomeFragment()
    var toolKitFragment = ToolKitFragment()
    var settingsFragment = SettingsFragment()

    override fun initView() {
        // The tabs index the ad list, which is empty when the splash has not run in this process.
        AppUtils.loadAdConfig()
        // Read before instance is set below, so only the first main screen of the process counts
        // as a first start.
        val firstStart = instance == null
        instance = this
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // A screen that Android recreates gets its tabs back: those are kept, and fresh ones added otherwise.
        val restored = supportFragmentManager.fragments
        if (restored.isNotEmpty()) {
            // first() throws if the restored fragments lack any one of the three tabs.
            homeFragment = restored.filterIsInstance<HomeFragment>().first()
            toolKitFragment = restored.filterIsInstance<ToolKitFragment>().first()
            settingsFragment = restored.filterIsInstance<SettingsFragment>().first()
        } else supportFragmentManager.beginTransaction()
            .add(R.id.fl_main_content, homeFragment)
            .add(R.id.fl_main_content, toolKitFragment)
            .add(R.id.fl_main_content, settingsFragment)
            .commitNow()
        // The tool lists are filled once per run; tools used since stay out of them.
        if (firstStart) {
            homeArrayTwoItems.addAll(HomeTwoLabels(homeFragment).invoke())
            homeArrayThreeItems.addAll(HomeThreeLabels(homeFragment).invoke())
        }
        findViewById<View>(R.id.tv_main_home).setOnClickListener(MainToolkitClickListener(this, 0))
        findViewById<View>(R.id.tv_main_toolkit).setOnClickListener(HomeNotificationClickListener(this, 0))
        findViewById<View>(R.id.tv_main_set).setOnClickListener(BannerClickListener(this, 0))
        findViewById<View>(R.id.iv_main_native_close).setOnClickListener(HideNativeAdClickListener(this))
        findViewById<View>(R.id.iv_main_adwin).setOnClickListener(AdwinIconClickListener(this))
        // Home is tab 1. An index outside 1 to 3 would hide all three tabs.
        selectTab(1)

        // A popup's intent_type clicks its home card once the home tab is up.
        AppUtils.pendingIntentType.observe(this, Observer { action ->
            if (!action.isNullOrEmpty()) lifecycleScope.launch { handleHomeIntent(action, homeFragment) }
        })
        // The launch intent's type goes into the pending value, and the observer above picks it
        // up.
        handleIntentType(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is ignored.
        intent?.let { handleIntentType(it) }
    }

    fun handleIntentType(intent: Intent) {
        val intentType = intent.getStringExtra("intent_type")
        // A null or empty type is never posted, so the pending value keeps its previous contents.
        if (!intentType.isNullOrEmpty()) {
            AppUtils.pendingIntentType.value = intentType
        }
    }

    /** Shows tab [index] (1 home, 2 toolkit, 3 settings) and marks its label. */
    fun selectTab(index: Int) {
        // Stored even when index is outside 1 to 3; then every tab is hidden and no label is
        // marked.
        selectedTabIndex = index
        val fragments = listOf(homeFragment, toolKitFragment, settingsFragment)
        val transaction = supportFragmentManager.beginTransaction()
        for (i in fragments.indices) {
            if (i + 1 == index) transaction.show(fragments[i]) else transaction.hide(fragments[i])
        }
        // commitNow applies the change synchronously, before the labels are updated.
        transaction.commitNow()
        val tabs = intArrayOf(R.id.tv_main_home, R.id.tv_main_toolkit, R.id.tv_main_set)
        for (i in tabs.indices) {
            // The label order must match the fragment order above, tab i + 1 to entry i.
            findViewById<TextView>(tabs[i]).isSelected = i + 1 == index
        }
    }
}
