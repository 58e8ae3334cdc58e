/*
 * Runs a tabbed file screen whose header shows the size of the current tab's category and whose
 * clean button shows the total selected across video, image, audio and other categories. Sizes
 * arrive through the two static callbacks, which store them in per-category fields; onPageSelected
 * and the callbacks then read those fields to format the text. A native ad in na_file_detail_ad is
 * driven both by a delayed check in onResume and by the global AdPreloader.adLoadListener, and
 * isResumed gates most binds. onDestroy clears each static hook only if it still holds this
 * instance's lambda.
 */
package com.torteren.master.cleaner.booster.activity

import ads.preload.AdPreloader
import ads.preload.AppUtils
import adapter.TabPagerAdapter
import android.annotation.SuppressLint
import android.os.Environment
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import app.ui.click.FileManageClickListener
import app.ui.click.FileManageShareListener
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.torteren.master.cleaner.booster.R
import com.torteren.master.cleaner.booster.base.PhoneApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FileManageActivity : BaseActivity(R.layout.activity_file_manage) {

    /**
     * These hooks are static, so the instance that ran initView last owns them; the stored copies
     * in adListener, selectedListener and tabListener let onDestroy tell its own lambdas from a
     * newer instance's.
     */
    companion object {
        //页面选择内容
        @JvmField
        @SuppressLint("StaticFieldLeak")
        var selectedSizeCallback: ((String, Float) -> Unit)? = null

        //页面标签显示内容
        @JvmField
        @SuppressLint("StaticFieldLeak")
        var tabSizeCallback: ((String, Float) -> Unit)? = null

        //删除的文件列表等
        @JvmField
        var deleteList = ArrayList<String>()

        const val DELETE_LIST_KEY: String = "DELETE_LIST"
    }

    /**
     * Indexes the category order video, image, audio, other; onPageSelected sets it and
     * tabSizeCallback reads it.
     */
    private var currentTab = 0

    //文件标签页Adapter
    private var tabAdapter: TabPagerAdapter? = null

    /**
     * Each category keeps only its latest reported selection and the total is re-summed, so
     * repeated reports replace rather than add: video 300 and image 900 give 1200, which the
     * button suffixes with "GB".
     */
    private var selectedTotalSize = 0f
    private var selectedImageSize = 0f
    private var selectedVideoSize = 0f
    private var selectedAudioSize = 0f
    private var selectedOtherSize = 0f

    /**
     * Category totals from tabSizeCallback; they start at 0, so an unreported tab shows 0 with
     * "MB".
     */
    private var imageSize = 0f
    private var videoSize = 0f
    private var audioSize = 0f
    private var otherSize = 0f
    private val fileManageTabs by lazy {
        resources.getStringArray(R.array.file_tab)
    }
    /**
     * Name of the slot 18 ad last bound here; a click on an ad with this name clears and reloads
     * the view.
     */
    private var lastAdName = ""
    @JvmField var currentPath = ""
    /**
     * Once a slot 12 ad has been shown, a click on any ad triggers the clear and reload.
     */
    private var fallbackAdShown = false
    /**
     * Delayed and asynchronous ad code checks this so nothing is bound while paused.
     */
    private var isResumed = false
    private var adListener: Any? = null
    private var selectedListener: Any? = null
    private var tabListener: Any? = null
    // The activity has no base context while it is constructed, so the application is passed.
    @JvmField var analytics: FirebaseAnalytics? =
        FirebaseAnalytics.getInstance(PhoneApp.instance!!)

    override fun onResume() {
        super.onResume()
        isResumed = true
        // Both slots are requested on every resume, before the delayed check below.
        AdPreloader.getInstance().loadNativeAd(
            this, PhoneApp.masterAdList[18].adId1, PhoneApp.masterAdList[18], 1
        )
        AdPreloader.getInstance().loadNativeAd(
            this, PhoneApp.masterAdList[19].adId1, PhoneApp.masterAdList[19], 1
        )
        lifecycleScope.launch {
            delay(500)
            // The cached slot 18 ad is reused only if the slot is not capped, an ad is cached and
            // it is under an hour old (3600000 ms); with no recorded load time the age counts from
            // 0 and the check fails.
            if (!AppUtils.isAdCapped(
                    PhoneApp.masterAdList[18]
                ) && PhoneApp.nativeAdMap[PhoneApp.masterAdList[18].adName] != null
            ) {
                val currentTime = System.currentTimeMillis()
                val lastLoadTime = AdPreloader.lastLoadTimes[PhoneApp.masterAdList[18].adName] ?: 0L
                //一小时内加载的广告直接展示
                if (currentTime - lastLoadTime < 3600000) {
                    if (isResumed) {
                        lastAdName = PhoneApp.masterAdList[18].adName!!
                        AppUtils.bindNativeAd(
                            this@FileManageActivity,
                            PhoneApp.masterAdList[18].adName!!,
                            PhoneApp.nativeAdMap[PhoneApp.masterAdList[18].adName],
                            findViewById(R.id.na_file_detail_ad)
                        )
                    }
                    // Returns even when paused, so a fresh cached ad is never reloaded here.
                    return@launch
                }
            }
            // A missing, stale or capped ad is dropped and a fresh load is requested.
            PhoneApp.nativeAdMap[PhoneApp.masterAdList[18].adName] = null
            AdPreloader.getInstance().loadNativeAd(
                this@FileManageActivity,
                PhoneApp.masterAdList[18].adId1, PhoneApp.masterAdList[18], 1
            )
            // The loading flag must be exactly false; a missing entry reads as null and blocks the
            // slot 12 fallback.
            if (isResumed && !AppUtils.isAdCapped(
                    PhoneApp.masterAdList[18]
                ) && AdPreloader.loadingFlags[PhoneApp.masterAdList[18].adName] == false &&
                PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName] != null
            ) {
                fallbackAdShown = true
                AppUtils.bindNativeAd(
                    this@FileManageActivity,
                    PhoneApp.masterAdList[12].adName!!,
                    PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName],
                    findViewById(R.id.na_file_detail_ad)
                )
            }
        }
    }

    override fun initView() {
        // Each visit starts with nothing selected, so a clean deletes only this visit's picks.
        deleteList.clear()
        AppUtils.logEventWithValue(analytics!!, "toolkit_file", "show")
        val adView = findViewById<NativeAdView>(R.id.na_file_detail_ad)
        // The view is bound with an empty name and no ad before any real ad arrives.
        AppUtils.bindNativeAd(
            this@FileManageActivity,
            "",
            null,
            adView
        )

        findViewById<TextView>(R.id.tv_all_num).apply {
            typeface = AppUtils.loadLcdTypeface(this@FileManageActivity)
            text = "0"
        }
        findViewById<TextView>(R.id.tv_all_num_tips).apply {
            typeface = AppUtils.loadLcdTypeface(this@FileManageActivity)
            text = "GB"
        }
        tabAdapter = TabPagerAdapter(this@FileManageActivity, fileManageTabs)
        findViewById<ViewPager2>(R.id.vp_file_manage).adapter = tabAdapter
        TabLayoutMediator(
            findViewById(R.id.tbl_file),
            findViewById(R.id.vp_file_manage),
            true,
            true
        ) { tab, position ->
            tab.text = fileManageTabs[position]
        }.attach()
        // Neighbouring pages are kept alive, up to three on each side of the current one.
        findViewById<ViewPager2>(R.id.vp_file_manage).offscreenPageLimit = 3
        findViewById<ViewPager2>(R.id.vp_file_manage).setCurrentItem(0, true)

        findViewById<ViewPager2>(R.id.vp_file_manage).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                // Set first, so a later tabSizeCallback formats the tab now on screen.
                currentTab = position
                when (currentTab) {
                    0 -> {
                        findViewById<TextView>(R.id.tv_all_num).text =
                            AppUtils.formatSizeText(videoSize)
                        // The suffix compares strictly: 2048 gives "GB", while exactly 1024 still
                        // gives "MB".
                        findViewById<TextView>(R.id.tv_all_num_tips).text =
                            if (videoSize > 1024) {
                                "GB"
                            } else {
                                "MB"
                            }
                    }

                    1 -> {
                        findViewById<TextView>(R.id.tv_all_num).text =
                            AppUtils.formatSizeText(imageSize)
                        findViewById<TextView>(R.id.tv_all_num_tips).text =
                            if (imageSize > 1024) {
                                "GB"
                            } else {
                                "MB"
                            }
                    }

                    2 -> {
                        findViewById<TextView>(R.id.tv_all_num).text =
                            AppUtils.formatSizeText(audioSize)
                        findViewById<TextView>(R.id.tv_all_num_tips).text =
                            if (audioSize > 1024) {
                                "GB"
                            } else {
                                "MB"
                            }
                    }

                    3 -> {
                        findViewById<TextView>(R.id.tv_all_num).text =
                            AppUtils.formatSizeText(otherSize)
                        findViewById<TextView>(R.id.tv_all_num_tips).text =
                            if (otherSize > 1024) {
                                "GB"
                            } else {
                                "MB"
                            }
                    }
                }
                // iconResIds needs an entry for every tab position.
                findViewById<ImageView>(R.id.iv_tab_img_logo).setImageResource(
                    AppUtils.iconResIds[position]
                )
            }
        })
        findViewById<TextView>(R.id.tv_phone_scan_close)
            .setOnClickListener(FileManageShareListener(this@FileManageActivity, 0))
        /*选中内容回调*/
        selectedSizeCallback = { tabName: String, size: Float ->
            when (tabName) {
                "VIDEO" -> selectedVideoSize = size
                "IMAGE" -> selectedImageSize = size
                "AUDIO" -> selectedAudioSize = size
                "OTHER" -> selectedOtherSize = size
            }
            selectedTotalSize =
                selectedImageSize + selectedVideoSize + selectedAudioSize + selectedOtherSize
            findViewById<TextView>(R.id.tv_file_manager_btn).text =
                "CLEAN - ${AppUtils.formatSizeText(selectedTotalSize)}" +
                        if (selectedTotalSize >= 1024) {
                            "GB"
                        } else {
                            "MB"
                        }
            if (selectedTotalSize > 0) {
                // The button is clickable and uses the active background only while the selected
                // total is above zero.
                findViewById<TextView>(R.id.tv_file_manager_btn).isClickable = true
                findViewById<TextView>(R.id.tv_file_manager_btn)
                    .setBackgroundResource(R.mipmap.notify_manage_btn_bg)
            } else {
                findViewById<TextView>(R.id.tv_file_manager_btn).isClickable = false
                findViewById<TextView>(R.id.tv_file_manager_btn)
                    .setBackgroundResource(R.mipmap.notify_manage_btn_no_bg)
            }
        }
        // Kept for the identity check in onDestroy.
        selectedListener = selectedSizeCallback
        /*页面显示数字回调*/
        tabSizeCallback = { tabName: String, size: Float ->
            when (tabName) {
                "VIDEO" -> videoSize = size
                "IMAGE" -> imageSize = size
                "AUDIO" -> audioSize = size
                "OTHER" -> otherSize = size
            }
            // The header shows the current tab's size, in the tab order of onPageSelected.
            val shownSize = floatArrayOf(videoSize, imageSize, audioSize, otherSize)[currentTab]
            findViewById<TextView>(R.id.tv_all_num).text =
                AppUtils.formatSizeText(shownSize)
            findViewById<TextView>(R.id.tv_all_num_tips).text =
                if (shownSize > 1024) {
                    "GB"
                } else {
                    "MB"
                }
        }
        tabListener = tabSizeCallback

        findViewById<TextView>(R.id.tv_file_manager_btn)
            .setOnClickListener(FileManageClickListener(this, 0))
        // setOnClickListener makes a view clickable, so this has to come after it to keep the
        // button off until something is selected.
        findViewById<TextView>(R.id.tv_file_manager_btn).isClickable = false
        // A slot 18 success is bound only while resumed. A failure with a non-empty id falls back
        // to slot 12 and marks fallbackAdShown. A click clears the view and reloads slot 18, but
        // only if a fallback was used or the clicked ad is the one shown here.
        AdPreloader.adLoadListener =
            { isSuccess, id, nativeAd, clicked, adName ->
                if (!AppUtils.isAdCapped(
                        PhoneApp.masterAdList[18]
                    ) && isSuccess && !clicked && isResumed &&
                    adName == PhoneApp.masterAdList[18].adName
                ) {
                    // Recording the name lets a later click on this same ad clear the view.
                    lastAdName = adName
                    AppUtils.bindNativeAd(
                        this@FileManageActivity,
                        adName,
                        nativeAd!!,
                        findViewById(R.id.na_file_detail_ad)
                    )
                } else if (id.isNotEmpty() && !isSuccess && !clicked &&
                    adName == PhoneApp.masterAdList[18].adName
                ) {
                    if (!AppUtils.isAdCapped(
                            PhoneApp.masterAdList[18]
                        ) && PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName] != null
                    ) {
                        fallbackAdShown = true
                        AppUtils.bindNativeAd(
                            this@FileManageActivity,
                            PhoneApp.masterAdList[12].adName!!,
                            PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName],
                            findViewById(R.id.na_file_detail_ad)
                        )
                    }
                } else if (clicked) {
                    // Clicks on unrelated ads are ignored unless a fallback was shown.
                    if ((fallbackAdShown || (lastAdName.isNotEmpty() && lastAdName == adName))) {
                        AppUtils.bindNativeAd(
                            this@FileManageActivity,
                            adName,
                            null,
                            findViewById(R.id.na_file_detail_ad)
                        )
                        // After the clear, a new slot 18 ad is requested, and its success is
                        // handled by the first branch.
                        AdPreloader.getInstance().loadNativeAd(
                            this@FileManageActivity,
                            PhoneApp.masterAdList[18].adId1, PhoneApp.masterAdList[18], 1
                        )
                    }
                }
            }
        // Kept so onDestroy removes the global listener only if it is still this one.
        adListener = AdPreloader.adLoadListener

        // The path is read on the main thread; the IO coroutine only stores it in currentPath.
        val rootPath = Environment.getExternalStorageDirectory().absolutePath
        lifecycleScope.launch(Dispatchers.IO) {
            currentPath = rootPath
        }
        // The path text is set after a 500 ms wait, once the activity is started.
        lifecycleScope.launchWhenStarted {
            delay(500)
            findViewById<TextView>(R.id.tv_file_path).text = currentPath
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so pending ad binds are skipped while the screen is hidden.
        isResumed = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // A newer instance may already have replaced these static hooks, so each is cleared only
        // if it is still the lambda this instance registered.
        if (AdPreloader.adLoadListener === adListener) AdPreloader.adLoadListener = null
        if (selectedSizeCallback === selectedListener) selectedSizeCallback = null
        if (tabSizeCallback === tabListener) tabSizeCallback = null
    }
}
