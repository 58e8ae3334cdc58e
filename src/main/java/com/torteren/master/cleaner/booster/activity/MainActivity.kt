package com.torteren.master.cleaner.booster.activity

import android.view.View
import android.widget.TextView
import base.BaseActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.torteren.master.cleaner.booster.R

/**
 * The main screen: Home, Toolkit and Settings tabs (1, 2, 3), the native-ad box and the adwin icon. Its static state
 * is shared with the home cards and the tool listeners.
 */
class MainActivity : BaseActivity(R.layout.activity_main) {

    companion object {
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
        @JvmField var toolListChanged: Boolean = false
        @JvmField var isPowerSavingClicked: Boolean = false
        @JvmField var fileManagerClicked: Boolean = false
        @JvmField var appManagerClicked: Boolean = false
        @JvmField var notificationManageClicked: Boolean = false
        val isBatteryHealthy get() = isBatteryInfoClicked
        val isChargeOptimized get() = toolListChanged
        val isPowerSavingOn get() = isPowerSavingClicked
        val isStorageCleaned get() = fileManagerClicked
        val isAppOptimized get() = appManagerClicked
        val isPhoneCleaned get() = notificationManageClicked
    }

    override fun initView() {
        instance = this
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        selectTab(1)
    }

    /** Shows tab [index] (1 home, 2 toolkit, 3 settings) and marks its label. */
    fun selectTab(index: Int) {
        selectedTabIndex = index
        val tabs = intArrayOf(R.id.tv_main_home, R.id.tv_main_toolkit, R.id.tv_main_set)
        for (i in tabs.indices) {
            findViewById<TextView>(tabs[i]).isSelected = i + 1 == index
        }
    }

    fun findViewByIdCached(id: Int): View? = findCachedView(id)
}
