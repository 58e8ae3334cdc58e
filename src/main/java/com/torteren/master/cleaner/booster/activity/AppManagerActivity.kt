package com.torteren.master.cleaner.booster.activity

import adapter.AppManagerAdapter
import ads.preload.AdPreloader
import ads.preload.AppUtils.bindNativeAd
import ads.preload.AppUtils.formatSizeText
import ads.preload.AppUtils.isAdAllowed
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.AppManagerAppsLoader
import app.ui.click.MainItemClickListener
import app.ui.click.ToolkitClickListener
import com.google.android.gms.ads.nativead.NativeAdView
import com.torteren.master.cleaner.booster.R
import com.torteren.master.cleaner.booster.base.PhoneApp
import com.torteren.master.cleaner.booster.b.AppInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import base.BaseActivity

class AppManagerActivity : BaseActivity(R.layout.activity_app_manager) {
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    fun findViewCached(id: Int): View? {
        val map = viewCache
        var view = map[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                map[id] = view
            }
        }
        return view
    }

    @JvmField var appAdapter: AppManagerAdapter? = null
    @JvmField var appList = ArrayList<AppInfo>()
    private var selectedAppSize = 0F
    @JvmField var selectedPackageName: String = ""
    private var isResumed = false
    private var adShownFromRefresh = false
    private var lastAdName: String = ""
    private var skipNextResume = false
    private val packageReceiver = PackageRemovedReceiver(this)
    private var adListener: Any? = null

    class PackageRemovedReceiver(mAppContext: Context) : BroadcastReceiver() {
        var appContext: Context = mAppContext

        override fun onReceive(context: Context, intent: Intent?) {
            // Any removal or data clear of a package sends the user to BigFileCleanActivity and
            // finishes this screen; appContext must be an Activity for the cast.
            if (intent?.action in
                arrayOf(Intent.ACTION_PACKAGE_FULLY_REMOVED, Intent.ACTION_PACKAGE_REMOVED, Intent.ACTION_PACKAGE_DATA_CLEARED)) {
                val intentBigFile = Intent(appContext, BigFileCleanActivity::class.java)
                intentBigFile.putExtra("TYPE", "TOOL_KIT_APP_MANAGER")
                appContext.startActivity(intentBigFile)
                (appContext as Activity).finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        val adPreloader = AdPreloader.getInstance()
        adPreloader.loadNativeAd(this, PhoneApp.masterAdList[18].adId1, PhoneApp.masterAdList[18], 1)
        adPreloader.loadNativeAd(this, PhoneApp.masterAdList[19].adId1, PhoneApp.masterAdList[19], 1)
        // Set by onActivityResult for request code 2; this skips the delayed ad refresh for one
        // resume only, while the preloads above still run.
        if (skipNextResume) {
            skipNextResume = false
            return
        }
        lifecycleScope.launch {
            // The 500 ms wait runs before the cached ad is checked, and isResumed is checked again
            // so nothing is bound after onPause.
            delay(500L)
            if (!isAdAllowed(PhoneApp.masterAdList[18]) && PhoneApp.nativeAdMap[PhoneApp.masterAdList[18].adName] != null) {
                val currentTime = System.currentTimeMillis()
                val lastUpdateTime = AdPreloader.lastLoadTimes[PhoneApp.masterAdList[18].adName] ?: 0L
                // a native ad loaded within the last hour is shown again
                if (currentTime - lastUpdateTime < 3600000L) {
                    if (isResumed) {
                        lastAdName = PhoneApp.masterAdList[18].adName!!
                        bindNativeAd(
                            this@AppManagerActivity,
                            PhoneApp.masterAdList[18].adName!!,
                            PhoneApp.nativeAdMap[PhoneApp.masterAdList[18].adName],
                            findViewCached(R.id.na_app_manage) as NativeAdView
                        )
                    }
                    return@launch
                }
            }
            PhoneApp.nativeAdMap[PhoneApp.masterAdList[18].adName] = null
            AdPreloader.getInstance()
                .loadNativeAd(this@AppManagerActivity, PhoneApp.masterAdList[18].adId1, PhoneApp.masterAdList[18], 1)

            // The fallback ad at index 12 is bound only while resumed, when ads are not allowed for index 18, no
            // load is recorded as in progress for it, and an index-12 ad is cached.
            if (!isResumed || isAdAllowed(PhoneApp.masterAdList[18]) || AdPreloader.loadingFlags[PhoneApp.masterAdList[18].adName] != false || PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName] == null) {
                return@launch
            }
            adShownFromRefresh = true
            bindNativeAd(
                this@AppManagerActivity,
                PhoneApp.masterAdList[12].adName!!,
                PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName],
                findViewCached(R.id.na_app_manage) as NativeAdView
            )
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun initViews() {
        val appsLoadFlow = Ref.ObjectRef<ArrayList<AppInfo>>()
        lifecycleScope.launch(Dispatchers.IO, block = AppManagerAppsLoader(appsLoadFlow, this, null) as suspend CoroutineScope.() -> Unit)

        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addAction(Intent.ACTION_PACKAGE_DATA_CLEARED)
            addDataScheme("package")
        }
        // The receiver holds this activity as its context.
        registerReceiver(packageReceiver, intentFilter)

        // An empty name and a null ad are bound first so the ad view starts in its empty state.
        bindNativeAd(
            this,
            "",
            null,
            findViewCached(R.id.na_app_manage) as NativeAdView
        )

        appAdapter = AppManagerAdapter(this, appList) { appInfo, pos ->
            appAdapter?.selectedPosition = pos
            // Throws if the tapped entry has no size; the button label uses "GB" at 1024 or more
            // and "MB" below.
            selectedAppSize = appList[pos].appSize!!

            val appPackage = appInfo.appPackage
            if (!appPackage.isNullOrEmpty()) {
                selectedPackageName = appPackage
            }
            appAdapter?.notifyDataSetChanged()

            // An entry with no package name gets the disabled background and a non-clickable
            // button.
            appInfo.appPackage.isNullOrEmpty().let {
                ((if (it) R.mipmap.notify_manage_btn_no_bg else R.mipmap.notify_manage_btn_bg).let {
                    (findViewCached(R.id.tv_app_manager_btn) as TextView).setBackgroundResource(it)
                })
                (findViewCached(R.id.tv_app_manager_btn) as TextView).isClickable = !it
            }

            with((findViewCached(R.id.tv_app_manager_btn) as TextView)) {
                text = "UNINSTALL- ${formatSizeText(selectedAppSize)}" +
                        (if (selectedAppSize >= 1024F) "GB" else "MB")
            }
        }
        (findViewCached(R.id.rv_app_manager_list) as RecyclerView).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        (findViewCached(R.id.rv_app_manager_list) as RecyclerView).adapter = appAdapter

        (findViewCached(R.id.tv_app_manager_close) as TextView).setOnClickListener(MainItemClickListener(this, 0))
        (findViewCached(R.id.tv_app_manager_btn) as TextView).setOnClickListener(ToolkitClickListener(this, 0))

        AdPreloader.adLoadListener = { success, adId, nativeAd, isFailed, mType ->
            if (!isAdAllowed(PhoneApp.masterAdList[18]) && success && !isFailed && isResumed && mType == PhoneApp.masterAdList[18].adName) {
                lastAdName = mType
                bindNativeAd(
                    this@AppManagerActivity,
                    mType,
                    nativeAd!!,
                    findViewCached(R.id.na_app_manage) as NativeAdView
                )
            } else if (adId.isNotEmpty() && !success && !isFailed
                && mType == PhoneApp.masterAdList[18].adName && !isAdAllowed(PhoneApp.masterAdList[18])
                && PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName] != null) {
                adShownFromRefresh = true
                bindNativeAd(
                    this@AppManagerActivity,
                    PhoneApp.masterAdList[12].adName!!,
                    PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName],
                    findViewCached(R.id.na_app_manage) as NativeAdView
                )
            } else if (isFailed && (adShownFromRefresh || (lastAdName.isNotEmpty() && lastAdName == mType))) {
                bindNativeAd(
                    this@AppManagerActivity,
                    mType,
                    null,
                    findViewCached(R.id.na_app_manage) as NativeAdView
                )
                // load the ad again
                AdPreloader.getInstance().loadNativeAd(
                    this@AppManagerActivity,
                    PhoneApp.masterAdList[18].adId1,
                    PhoneApp.masterAdList[18],
                    1
                )
            }
        }
        adListener = AdPreloader.adLoadListener
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 2 marks the next onResume to skip its ad refresh.
        if (requestCode == 2)
            skipNextResume = true

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        (findViewCached(R.id.tv_app_manager_close) as TextView).callOnClick()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(packageReceiver)
        if (AdPreloader.adLoadListener === adListener) AdPreloader.adLoadListener = null
    }
}
