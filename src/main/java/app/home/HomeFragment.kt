/*
 * Drives the home screen: it fills the feature cards, runs the storage scan animations and decides
 * which native ad goes into the single home ad slot. initView draws the red starting state, sets
 * the card numbers and click listeners, and registers a process-wide ad callback on AdPreloader.
 * onResume and onHiddenChanged redraw the three card groups and, after a short delay, either bind
 * a cached home big ad or request a new one. isVisibleToUser, shouldRefreshAd, lastAdName and
 * isBigAdShown are shared by those paths and the callback, and several branches check them before
 * binding or reloading. onDestroyView cancels the progress animator and removes the callback if it
 * is still this instance's.
 */
package app.home

import ads.preload.AdPreloader
import ads.preload.AppUtils.animateGreenOrangeRed
import ads.preload.AppUtils.bindNativeAd
import ads.preload.AppUtils.bytesToGigabytes
import ads.preload.AppUtils.daysBetween
import ads.preload.AppUtils.getTotalStorageSize
import ads.preload.AppUtils.isAdCapped
import ads.preload.AppUtils.loadLcdTypeface
import ads.preload.AppUtils.postFloatAnimation
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.ui.click.ActivityBubbleClickListener
import app.ui.click.BigFileClickListener
import app.ui.click.BubbleSaverClickListener
import app.ui.click.ChargeHistoryClickListener
import app.ui.click.CleanActionListener
import app.ui.click.CleanBackClickListener
import app.ui.click.DetailCleanClickListener
import app.ui.click.MainItemClickListener
import app.ui.click.PhoneDetailClickListener
import app.ui.click.ResultActionListener
import app.ui.click.ResultClickListener
import app.ui.click.ResultBackClickListener
import app.ui.click.ResultRecommendClickListener
import app.ui.click.ToolkitActionListener
import app.ui.click.ToolkitBackClickListener
import app.ui.click.ToolkitClickListener
import app.ui.click.RandomRange.randomIntWithOffset
import base.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.torteren.master.cleaner.booster.R
import com.torteren.master.cleaner.booster.activity.BigFileScanActivity
import com.torteren.master.cleaner.booster.activity.MainActivity
import com.torteren.master.cleaner.booster.base.PhoneApp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import prefs.PreferenceHelper
import java.security.SecureRandom

class HomeFragment : BaseFragment(R.layout.fragment_home) {
    /**
     * True from onResume or onHiddenChanged(false) until onPause or onHiddenChanged(true). The
     * delayed ad checks and the callback's fallback branch read it after their wait, so a screen
     * left in the meantime does not get the cached ad bound directly.
     */
    var isVisibleToUser = false
    /**
     * Key of the ad last bound by the on-screen or callback path. It stays empty until the first
     * bind. The callback's hasLoadAd branch rebinds only when its key equals this value or the
     * fallback is showing.
     */
    var lastAdName: String = ""
    /**
     * Set when the callback binds the fallback ad from masterAdList[12]. It is cleared once the
     * hasLoadAd branch has requested a new [7] load.
     */
    var isBigAdShown: Boolean = false
    /**
     * Tells the delayed ad check whether to drop the cached [7] ad and request a new one. It
     * starts true, and onPause and onHiddenChanged set it true. A direct bind of a fresh ad sets
     * it false, so the next check that finds no fresh ad skips one reload and resets it to true.
     */
    var shouldRefreshAd: Boolean = true

    /**
     * Copied into PhoneApp.homeScore by initView, where it always lies between 70 and 94.
     */
    var randomScore: Int = 0
    /**
     * Holds the scan bar animation built in initView's delayed coroutine. It stays null until that
     * coroutine runs.
     */
    var scanAnimation: TranslateAnimation? = null
    /**
     * Kept so onDestroyView can cancel it. Its update listener calls requireView on every frame.
     */
    var progressAnimator: ValueAnimator? = null
    /**
     * Remembers the lambda this instance stored in AdPreloader.mainNativeListener, so
     * onDestroyView can compare by identity.
     */
    private var mainNativeListener: Any? = null

    companion object {
        /**
         * Start value of the 0-to-100 progress animation in initView.
         */
        const val START_INDEX = 0

        // 定义一个方法来设置动画
        @JvmStatic
        fun animateTranslationY(fragment: HomeFragment, target: View, startY: Float, midY: Float, endY: Float) {
            // Animates translationY from startY through midY to endY over 2000 ms. The RESTART
            // mode jumps back to startY after each cycle, and INFINITE means it never ends on its
            // own.
            val animator = ObjectAnimator.ofFloat(target, "translationY", startY, midY, endY)
            animator.duration = 2000
            animator.repeatCount = ObjectAnimator.INFINITE
            animator.repeatMode = ObjectAnimator.RESTART
            animator.start()
        }
    }

    /**
     * Lazy, so resources are read only on first use, once the fragment is attached. initView
     * copies every entry into homeList.
     */
    val homeArray: Array<String> by lazy {
        resources.getStringArray(R.array.home_model)
    }

    /**
     * Pool of one-item card names that can be highlighted. onResume picks one at random from it.
     * When it is empty, refreshJunkCard gets an empty name, which matches no card.
     */
    @JvmField
    val homeList = ArrayList<String>()

    /**
     * Combined names of the two- and three-item cards, built in onResume.
     */
    @JvmField
    val homeListTwo = ArrayList<String>()

    /**
     * Junk amount in MB for the Junk Clean card. A value of 0 switches that card to an empty
     * number and the Junk Cleaned text.
     */
    @JvmField
    var junkSize = 0

    /**
     * Percentage shown on the Phone Boost card.
     */
    @JvmField
    var boostPercent = 0

    /**
     * Number shown on the Battery Saver card.
     */
    @JvmField
    var batteryValue = 0

    /**
     * Degrees Celsius shown on the CPU Cooler card.
     */
    @JvmField
    var cpuTemperature = 0

    /**
     * When true, the Battery Saver card reads APP Accelerated and its number turns green.
     */
    @JvmField
    var isBatteryAccelerated = false

    /**
     * When true, only the colour of the CPU Cooler card's number changes, to green. That card's
     * status text is always empty.
     */
    @JvmField
    var isCpuCooled = false

    /**
     * When true, onResume swaps the junk, pop-up and top areas for the green protected layout.
     */
    @JvmField
    var showsProtectedState = false

    /**
     * When true, the Phone Boost card reads RAM Optimized and its percentage turns green.
     */
    @JvmField
    var isRamOptimized = false

    /**
     * Marks the screen hidden, so a pending delayed check will not bind the cached ad directly. It
     * also re-arms shouldRefreshAd so the next visit may reload the big ad.
     */
    override fun onPause() {
        super.onPause()
        isVisibleToUser = false
        shouldRefreshAd = true
    }


    override fun onResume() {
        super.onResume()

        // Runs only while homeList is empty, that is before initView has copied home_model into it
        // or when that array has no entries. Names from MainActivity go into homeListTwo. Both
        // resource arrays are used only if homeListTwo is still empty after that.
        if (!homeList.isNotEmpty()) {
            if (MainActivity.homeArrayTwoItems.isNotEmpty()) {
                for (item in MainActivity.homeArrayTwoItems) {
                    homeListTwo.add(item)
                }
            }

            if (MainActivity.homeArrayThreeItems.isNotEmpty()) {
                for (item in MainActivity.homeArrayThreeItems) {
                    homeListTwo.add(item)
                }
            }

            if (homeListTwo.isEmpty()) {
                for (item in resources.getStringArray(R.array.home_array_two_home)) {
                    homeListTwo.add(item)
                }

                for (item in resources.getStringArray(R.array.home_array_three_home)) {
                    homeListTwo.add(item)
                }
            }
        }

        // Protected layout: the junk card, pop-up bubbles and top block are hidden and the
        // protects block is shown. The top and title backgrounds turn green.
        if (showsProtectedState) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_layout_junk).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.iv_home_top_robot_bg)
                .setBackgroundResource(R.mipmap.home_top_green_bg)
            requireView().findViewById<LinearLayout>(R.id.iv_home_title_robot_bg)
                .setBackgroundColor(resources.getColor(R.color.color_46C698))
            requireView().findViewById<ConstraintLayout>(R.id.cl_layout_protects).visibility =
                View.VISIBLE

            postFloatAnimation(requireView().findViewById<TextView>(R.id.btn_try_more_function))

            requireView().findViewById<ConstraintLayout>(R.id.cl_layout_pop).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.cl_home_top_layout).visibility =
                View.INVISIBLE
            // The day count is daysBetween(install time, now) + 1, so the install day itself
            // counts as day 1. A result of 0 gives "Protects 1 Day " and a result of 2 gives
            // "Protects 3 Days ". INSTALL_DAYS must be stored, because each of the three reads
            // uses !! and throws NullPointerException on null.
            requireView().findViewById<TextView>(R.id.tv_protects_name).text =
                "Protects ${
                    if (daysBetween(
                            PreferenceHelper.getLong("INSTALL_DAYS")!!,
                            System.currentTimeMillis()
                        ) + 1 > 1
                    ) "${
                        (daysBetween(
                            PreferenceHelper.getLong(
                                "INSTALL_DAYS"
                            )!!, System.currentTimeMillis()
                        ) + 1
                                ).toString() + " Days"
                    }" else "${
                        (daysBetween(
                            PreferenceHelper.getLong(
                                "INSTALL_DAYS"
                            )!!, System.currentTimeMillis()
                        ) + 1
                                ).toString() + " Day"
                    }"
                } "
        }

        // Set after the layout changes above and before the delayed ad check, which reads it after
        // its one-second wait.
        isVisibleToUser = true
        // Waits one second, then acts only when MainActivity.selectedTabIndex is 1. A cached home
        // big ad (masterAdList[7]) is bound directly if it is not capped, the screen is still
        // visible and it loaded less than an hour ago. Otherwise the cache entry is cleared and a
        // new load is requested, unless shouldRefreshAd is false, which skips that one reload.
        lifecycleScope.launchWhenCreated {
            delay(1000)
            if (MainActivity.selectedTabIndex == 1) {

                val homeBigAd = PhoneApp.masterAdList[7]
                if (!isAdCapped(homeBigAd)) {
                    val homeBigNativeAd = PhoneApp.nativeAdMap[homeBigAd.adName]
                    if (homeBigNativeAd != null && isVisibleToUser) {
                        val currentTime = System.currentTimeMillis()
                        val loadTime =
                            AdPreloader.lastLoadTimes[homeBigAd.adName] ?: 0L
                        val threshold = 3600000L //  大广告1小时有效

                        if (currentTime - loadTime < threshold) {
                            // 广告仍在有效期内，直接显示
                            lastAdName = homeBigAd.adName!!
                            bindNativeAd(
                                requireActivity(), homeBigAd.adName!!,
                                PhoneApp.nativeAdMap[homeBigAd.adName],
                                requireView().findViewById<NativeAdView>(R.id.na_home_native_ad)
                            )
                            // Cleared so that a check running again before any pause or hide skips
                            // one reload instead of discarding the ad just bound.
                            shouldRefreshAd = false
                            return@launchWhenCreated // 直接返回，不执行加载逻辑
                        }
                    }
                }

                // 如果广告为空、已失效或已被消费
                if (shouldRefreshAd) {

                    // Clearing the entry first means any check that runs before the new load
                    // finishes finds null and does not bind the old ad.
                    PhoneApp.nativeAdMap[PhoneApp.masterAdList[7].adName] = null
                    AdPreloader.getInstance().loadNativeAd(
                        requireActivity(),
                        PhoneApp.masterAdList[7].adId1,
                        PhoneApp.masterAdList[7],
                        1
                    )
                } else {
                    // Re-armed so that only a single check is skipped.
                    shouldRefreshAd = true
                }
            }

        }

        // Replaces the shared MainActivity.firebaseAnalytics on every resume with the instance for
        // the current activity.
        MainActivity.firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        // 设置自定义字体
        requireView().findViewById<TextView>(R.id.tv_used_percent).apply {
            // Resets the percentage to 0% in the LCD typeface. While the progress animator from
            // initView runs, it rewrites this text on every frame.
            typeface = loadLcdTypeface(requireActivity())
            text = "0%"
        }

        // The green, laughing state needs homeScore between 1 and 49. The used size is that
        // percentage of the total, so 40 on a 128 GB device shows about 51.2 GB. initView writes
        // 70 to 94, which never meets this condition.
        if (PhoneApp.homeScore != 0 && PhoneApp.homeScore < 50) {
            requireView().findViewById<TextView>(R.id.tv_used_detail_num).text = "Storage：${
                bytesToGigabytes(
                    (PhoneApp.homeScore / 100f * getTotalStorageSize()).toLong()
                )
            }GB / ${
                bytesToGigabytes(
                    getTotalStorageSize()
                )
            }GB"

            requireView().findViewById<LinearLayout>(R.id.ll_home_top)
                .setBackgroundColor(Color.parseColor("#46C698"))
            requireView().findViewById<ImageView>(R.id.iv_home_robot)
                .setImageResource(R.mipmap.phone_master_home_laugh)
        }

        // A card to highlight is picked at random only while homeFeatureClicked is set. refreshJunkCard
        // clears it, so later resumes keep the same homeFeatureName.
        if (homeList.isNotEmpty() && PhoneApp.homeFeatureClicked) {
            PhoneApp.homeFeatureName =
                homeList[SecureRandom().nextInt(homeList.size)]
        }

        // An empty name matches no card title, so nothing is highlighted. refreshJunkCard still
        // clears homeFeatureClicked in that case.
        if (homeList.isNotEmpty()) refreshJunkCard(PhoneApp.homeFeatureName) else refreshJunkCard("")

        // This is the same once-only pick for the file cards, and refreshFileCards clears appCleanClicked.
        if (MainActivity.homeArrayTwoItems.isNotEmpty() && PhoneApp.appCleanClicked) {
            PhoneApp.appCleanName =
                MainActivity.homeArrayTwoItems[SecureRandom().nextInt(MainActivity.homeArrayTwoItems.size)]
        }

        // The same empty-name rule applies to the three file cards when MainActivity has no
        // two-item names.
        if (MainActivity.homeArrayTwoItems.isNotEmpty()) refreshFileCards(PhoneApp.appCleanName) else refreshFileCards(
            ""
        )

        // This is the same once-only pick for the battery cards, and refreshBatteryCards clears
        // homeThreeToolClicked.
        if (MainActivity.homeArrayThreeItems.isNotEmpty() && PhoneApp.homeThreeToolClicked) {
            PhoneApp.homeThreeToolName =
                MainActivity.homeArrayThreeItems[SecureRandom().nextInt(MainActivity.homeArrayThreeItems.size)]
        }

        // The same empty-name rule applies to the three battery cards when MainActivity has no
        // three-item names.
        if (MainActivity.homeArrayThreeItems.isNotEmpty()) refreshBatteryCards(PhoneApp.homeThreeToolName) else refreshBatteryCards(
            ""
        )

    }

    /**
     * Sets up the starting screen in this order: the optional box image, an empty ad slot, the
     * card pool and numbers, the click listeners, the red starting state and homeScore. It then
     * launches a delayed coroutine for the animations and registers the process-wide ad callback.
     */
    override fun initView() {
        // The box image is loaded only when a URL is set. DiskCacheStrategy.ALL makes Glide cache
        // both the source and the transformed image on disk.
        if (PhoneApp.homeBoxImageUrl.isNotEmpty()) {
            Glide.with(requireActivity()).load(PhoneApp.homeBoxImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(requireView().findViewById<ImageView>(R.id.iv_home_box))
        }

        // Binds the slot with an empty key and a null ad before any real ad is available.
        bindNativeAd(
            requireActivity(),
            "",
            null,
            requireView().findViewById<NativeAdView>(R.id.na_home_native_ad)
        )

        // Fills the pool of card names that can be highlighted. Once it has entries, onResume no
        // longer builds homeListTwo.
        for (item in homeArray) {
            homeList.add(item)
        }

        // The card numbers come from randomIntWithOffset. They are set here and afterwards only
        // read by the refresh methods and card binders in this file.
        junkSize = randomIntWithOffset(600, 900)
        boostPercent = randomIntWithOffset(20, 60)
        batteryValue = randomIntWithOffset(15, 15)
        cpuTemperature = randomIntWithOffset(7, 35)


        // Shared battery-card numbers on MainActivity, read by refreshBatteryCards. batteryScore
        // is shown only when the battery is not healthy, chargeProblemCount only when charging is
        // not optimized, and powerSavingMinutes always.
        MainActivity.batteryScore = randomIntWithOffset(12, 8)
        MainActivity.powerSavingMinutes = randomIntWithOffset(20, 20)
        MainActivity.chargeProblemCount = randomIntWithOffset(5, 3)

        // 为每个卡片设置逻辑
        requireView().findViewById<View>(R.id.ic_layout_home_junk_clean).setOnClickListener(CleanActionListener(this, 1))
        requireView().findViewById<ConstraintLayout>(R.id.cl_layout_junk).setOnClickListener(ResultClickListener(this, 1))

        requireView().findViewById<View>(R.id.ic_layout_home_phone_booster).setOnClickListener(
            PhoneBoostClickListener(this))

        requireView().findViewById<View>(R.id.ic_layout_home_battery_saver).setOnClickListener(ResultRecommendClickListener(this, 1))
        
        requireView().findViewById<View>(R.id.ic_layout_home_cpu_cooler).setOnClickListener(ResultActionListener(this, 1))
        
        requireView().findViewById<ImageView>(R.id.iv_home_robot).setOnClickListener(MainItemClickListener(this, 2))
        
        // INVISIBLE keeps the box's layout space when it is hidden, unlike GONE, so the
        // surrounding views do not shift.
        if (PhoneApp.showHomeBox) {
            requireView().findViewById<ImageView>(R.id.iv_home_box).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.iv_home_box).visibility = View.INVISIBLE
        }


        
        requireView().findViewById<ImageView>(R.id.iv_home_box).setOnClickListener(ToolkitClickListener(this, 2))

        requireView().findViewById<View>(R.id.ic_layout_file_mana).setOnClickListener(ToolkitActionListener(this, 2))

        requireView().findViewById<View>(R.id.ic_layout_app_manager).setOnClickListener(ToolkitBackClickListener(this, 2))

        requireView().findViewById<View>(R.id.ic_layout_notifiy).setOnClickListener(BigFileClickListener(this, 2))

        requireView().findViewById<View>(R.id.ic_layout_battery_info).setOnClickListener(BatteryInfoClickListener(this))

        requireView().findViewById<View>(R.id.ic_layout_charge_history).setOnClickListener(ChargeHistoryClickListener(this, 1))

        requireView().findViewById<View>(R.id.ic_layout_power_save).setOnClickListener(PowerSavingClickListener(this))

        requireView().findViewById<TextView>(R.id.tv_pop_junk).setOnClickListener(ActivityBubbleClickListener(this, 1))

        requireView().findViewById<TextView>(R.id.tv_pop_boost).setOnClickListener(CleanBackClickListener(this, 1))

        requireView().findViewById<TextView>(R.id.tv_pop_battery).setOnClickListener(BubbleSaverClickListener(this, 1))

        requireView().findViewById<TextView>(R.id.tv_pop_cooler).setOnClickListener(PhoneDetailClickListener(this, 1))

        requireView().findViewById<TextView>(R.id.btn_try_more_function).setOnClickListener(DetailCleanClickListener(this, 1))

        requireView().findViewById<ImageView>(R.id.iv_native_ad).setOnClickListener(ResultBackClickListener(this, 1))



        randomScore = SecureRandom().nextInt(25) + 70

        // The red background and crying robot are the starting state. onResume switches to green
        // only under the homeScore condition.
        requireView().findViewById<LinearLayout>(R.id.ll_home_top)
            .setBackgroundColor(Color.parseColor("#EC534E"))
        requireView().findViewById<ImageView>(R.id.iv_home_robot)
            .setImageResource(R.mipmap.phone_master_home_cry)

        PhoneApp.homeScore = randomScore



        // After a one-second wait, starts the scan bar, the background colour cycling on both
        // robot backgrounds and the 0-to-100 storage counter together.
        lifecycleScope.launchWhenCreated {
            delay(1000)


            // 初始化扫描动画
            scanAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                1.5f,
                Animation.RELATIVE_TO_SELF,
                -1.8f,
            ).apply {
                duration = 500
                repeatCount = 6
                repeatMode = Animation.REVERSE
                setAnimationListener(HomeAnimationListener(this@HomeFragment))
            }

            // 启动动画
            requireView().findViewById<ImageView>(R.id.iv_home_anima_img)
                .startAnimation(scanAnimation)

            animateGreenOrangeRed(5000, requireView().findViewById<LinearLayout>(R.id.iv_home_top_robot_bg))
            animateGreenOrangeRed(5000, requireView().findViewById<LinearLayout>(R.id.iv_home_title_robot_bg))

            // 百分比增长动画
            progressAnimator = ValueAnimator.ofInt(START_INDEX, 100).apply {
                duration = 3000
                addUpdateListener { animator ->
                    val value = animator.animatedValue as Int
                    val totalStorage = getTotalStorageSize() // 获取总存储空间
                    val currentUsed = (value / 100f) * totalStorage // 当前使用量

                    requireView().findViewById<TextView>(R.id.tv_used_percent).apply {
                        typeface = loadLcdTypeface(requireActivity())
                        text = "$value%"
                    }

                    requireView().findViewById<TextView>(R.id.tv_used_detail_num).apply {
                        text = "Storage：${
                            bytesToGigabytes(currentUsed.toLong())
                        }GB / ${
                            bytesToGigabytes(
                                getTotalStorageSize()
                            )
                        }GB"
                    }
                }
                start()
            }
        }


        // AdPreloader keeps one process-wide callback slot, so a later registration replaces this
        // one. The first branch binds a [7] ad that is about to show while the home tab is
        // selected. The second swaps in the cached masterAdList[12] ad when a [7] load reports it
        // will not show. The third handles a finished load.
        AdPreloader.mainNativeListener =
            { willShow, id, lAd, hasLoadAd, hAd, key ->
                if (!isAdCapped(PhoneApp.masterAdList[7]) && willShow && !hasLoadAd) {
                    if (MainActivity.selectedTabIndex == 1 && key == PhoneApp.masterAdList[7].adName) { //查看是否当前首页，是否要大广告
                        lastAdName = key
                        // isAdded guards requireActivity and requireView, which throw when the
                        // fragment is not attached. lastAdName is updated even when the bind is
                        // skipped.
                        if (isAdded) {
                            bindNativeAd(
                                requireActivity(),
                                key,
                                PhoneApp.nativeAdMap[PhoneApp.masterAdList[7].adName],
                                requireView().findViewById<NativeAdView>(R.id.na_home_native_ad)
                            )
                        }
                    }


                } else if (id.isNotEmpty() && !willShow && !hasLoadAd && isVisibleToUser && key == PhoneApp.masterAdList[7].adName) {
                    // Reached when a [7] load reports a non-empty id, willShow false and no loaded
                    // ad while the screen is visible. The fallback fills the slot only if [7] is
                    // not capped and a [12] ad is cached, and isBigAdShown records that for the
                    // hasLoadAd branch.
                    if (!isAdCapped(PhoneApp.masterAdList[7]) && PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName] != null) {
                        isBigAdShown = true
                        bindNativeAd(
                            requireActivity(),
                            PhoneApp.masterAdList[12].adName!!,
                            PhoneApp.nativeAdMap[PhoneApp.masterAdList[12].adName],
                            requireView().findViewById<NativeAdView>(R.id.na_home_native_ad)
                        )
                    }


                } else if (hasLoadAd) {
                    // This acts only while the fragment is added and the bound ad is the fallback
                    // or the ad with the same key. It clears the view with a null ad, then
                    // requests a new [7] load; the fallback is no longer shown after that.
                    if (isAdded && (isBigAdShown || (lastAdName.isNotEmpty() && lastAdName == key))) {
                        bindNativeAd(
                            requireActivity(),
                            key,
                            null,
                            requireView().findViewById<NativeAdView>(R.id.na_home_native_ad)
                        )
                        AdPreloader.getInstance().loadNativeAd(
                            requireActivity(),
                            PhoneApp.masterAdList[7].adId1,
                            PhoneApp.masterAdList[7],
                            1
                        )
                        // Cleared after the new request, so the next hasLoadAd event rebinds only
                        // when lastAdName matches its key.
                        isBigAdShown = false
                    }
                }
            }
        // Saved for the identity check in onDestroyView.
        mainNativeListener = AdPreloader.mainNativeListener
    }


    /**
     * Shows the masterAdList[15] interstitial with its cached ad from adCacheMap.
     * BigFileScanActivity is started from the completion lambda, with the scan type under
     * TOOL_KIT_SCAN_TYPE, so it opens only when AdPreloader invokes that lambda.
     */
    fun startBigFileScan(scanType: String) {
        // 先展示广告，再打开大文件扫描页
        requireActivity().let {
            AdPreloader.getInstance().showInterstitialAd(
                it,
                PhoneApp.masterAdList[15],
                PhoneApp.adCacheMap[PhoneApp.masterAdList[15].adName]
            ) {
                startActivity(
                    Intent(
                        requireActivity(),
                        BigFileScanActivity::class.java
                    ).apply {
                        putExtra("TOOL_KIT_SCAN_TYPE", scanType)
                    })
            }
        }
    }


    /**
     * 刷新首页第一栏Junk Cleaned卡片的状态
     */
    fun refreshJunkCard(job: String) {
        // 卡片1
        bindOneItemCard(
            view = requireView().findViewById<View>(R.id.ic_layout_home_junk_clean),
            iconRes = R.mipmap.home_logo_junk_clean,
            title = "Junk Clean",
            result = if (junkSize == 0) "" else if (junkSize > 1024) "${junkSize / 1000f}GB" else "${junkSize}MB",
            status = if (junkSize != 0) "Junk" else "Junk Cleaned",
            isRandom = "Junk Clean" == job
        )

        // 卡片2
        bindOneItemCard(
            view = requireView().findViewById<View>(R.id.ic_layout_home_phone_booster),
            iconRes = R.mipmap.home_logo_phone_booster,
            title = "Phone Boost",
            result = "$boostPercent%",
            status = if (isRamOptimized) "RAM Optimized" else "RAM Used",
            isRandom = "Phone Boost" == job
        )

        // 卡片3
        bindOneItemCard(
            view = requireView().findViewById<View>(R.id.ic_layout_home_battery_saver),
            iconRes = R.mipmap.home_logo_battery_saver,
            title = "Battery Saver",
            result = "$batteryValue",
            status = if (isBatteryAccelerated) "APP Accelerated" else "APP Running",
            isRandom = "Battery Saver" == job
        )

        // 卡片4
        bindOneItemCard(
            view = requireView().findViewById<View>(R.id.ic_layout_home_cpu_cooler),
            iconRes = R.mipmap.home_logo_cpu_cooler,
            title = "CPU Cooler",
            result = "$cpuTemperature℃",
            status = "",
            isRandom = "CPU Cooler" == job
        )

        // Clearing homeFeatureClicked after drawing keeps onResume from picking a new highlighted
        // card next time. For the Junk Clean number, 0 gives an empty text and Junk Cleaned.
        // Values above 1024 are divided by 1000 and shown as GB, so 1500 shows 1.5GB while 1024
        // shows 1024MB.
        PhoneApp.homeFeatureClicked = false
    }

    /**
     * 刷新电池信息、充电历史、省电卡片的状态
     */
    fun refreshBatteryCards(job: String) {
        // 卡片1
        bindTwoItemCard(
            view = requireView().findViewById<View>(R.id.ic_layout_battery_info),
            iconRes = R.mipmap.ic_item_three_battery_logo,
            title = "Battery Information",
            result = if (MainActivity.isBatteryHealthy) "" else "${MainActivity.batteryScore}",
            status = if (MainActivity.isBatteryHealthy) "Battery Healthy" else "battery problems needs to be fixed",
            isRandom = "Battery Information" == job
        )

        // 卡片2
        bindTwoItemCard(
            view = requireView().findViewById<View>(R.id.ic_layout_charge_history),
            iconRes = R.mipmap.ic_item_three_charg_logo,
            title = "Charge History",
            result = if (!MainActivity.isChargeOptimized) "${MainActivity.chargeProblemCount}" else "",
            status = if (MainActivity.isChargeOptimized) "Charging Optimized" else "times charging have problem",
            isRandom = "Charge History" == job
        )

        // 卡片3
        bindTwoItemCard(
            view = requireView().findViewById<View>(R.id.ic_layout_power_save),
            iconRes = R.mipmap.ic_item_three_power_logo,
            title = "Power Saving",
            result = "${MainActivity.powerSavingMinutes}",
            status = if (MainActivity.isPowerSavingOn) "mins battery time prolonged" else "mins battery can prolong",
            isRandom = "Power Saving" == job
        )

        // Clears homeThreeToolClicked after drawing, the same one-time reset as for the junk
        // cards. Battery Information and Charge History show a number only while not healthy or
        // not optimized. Power Saving always shows powerSavingMinutes and changes only its
        // wording.
        PhoneApp.homeThreeToolClicked = false
    }

    /**
     * 刷新文件管理、应用管理、通知管理卡片的状态
     */
    fun refreshFileCards(job: String) {
        // 卡片1
        bindTwoItemCard(
            view = requireView().findViewById<View>(R.id.ic_layout_file_mana),
            iconRes = R.mipmap.ic_item_two_file_logo,
            title = "File Manager",
            result = "",
            status = if (MainActivity.isStorageCleaned) "Storage Cleaned" else "Large Junk can clean",
            isRandom = "File Manager" == job
        )

        // 卡片2
        bindTwoItemCard(
            view = requireView().findViewById<View>(R.id.ic_layout_app_manager),
            iconRes = R.mipmap.ic_item_two_app_logo,
            title = "App Manager",
            result = "",
            status = if (MainActivity.isAppOptimized) "Already Optimized" else "In Common Use APPs can clean",
            isRandom = "App Manager" == job
        )

        // 卡片3
        bindTwoItemCard(
            view = requireView().findViewById<View>(R.id.ic_layout_notifiy),
            iconRes = R.mipmap.ic_item_two_notifiy_logo,
            title = "Notification Manage",
            result = "",
            status = if (MainActivity.isPhoneCleaned) "Phone Cleaned" else "Notifications Disturbing, Tap To Clean",
            isRandom = "Notification Manage" == job
        )

        // Clears appCleanClicked after drawing. All three file cards pass an empty number, so only
        // their status text and highlight change.
        PhoneApp.appCleanClicked = false
    }

    /**
     * 根据绑定的不同卡片，设置不同样式展示
     */
    fun bindTwoItemCard(
        view: View,
        iconRes: Int,
        title: String,
        result: String,
        status: String,
        isRandom: Boolean
    ) {
        // Draws one of the six two-item cards in this order: icon and title, the colour of the
        // number, highlight or normal styling, then the number and status texts.
        view.findViewById<ImageView>(R.id.iv_two_item_logo).setImageResource(iconRes)
        view.findViewById<TextView>(R.id.tv_two_item_name).apply {
            text = title
        }

        // Only Power Saving with saving switched on gets a green number. Every other card,
        // including Power Saving when it is off, gets red.
        if (title == "Power Saving" && MainActivity.isPowerSavingOn) {
            view.findViewById<TextView>(R.id.tv_two_item_tips).apply {
                setTextColor(Color.parseColor("#46C698"))
            }
        } else {
            view.findViewById<TextView>(R.id.tv_two_item_tips).apply {
                setTextColor(Color.parseColor("#EC534E"))
            }

        }

        // The highlighted card gets the random background, a visible circle, a red title and
        // status, and a red arrow. Every other card has all five reset, so a card highlighted on
        // an earlier visit returns to normal.
        if (isRandom) {
            view.findViewById<ImageView>(R.id.iv_two_item_circle).visibility = View.VISIBLE
            view.setBackgroundResource(R.drawable.shape_item_random_bg)
            view.findViewById<TextView>(R.id.tv_two_item_name)
                .setTextColor(Color.parseColor("#EC534E"))
            view.findViewById<TextView>(R.id.tv_two_item_tips2)
                .setTextColor(Color.parseColor("#EC534E"))
            view.findViewById<ImageView>(R.id.iv_home_twp_arrow)
                .setImageResource(R.mipmap.home_item_two_arrow_red)
        } else {
            view.findViewById<ImageView>(R.id.iv_two_item_circle).visibility = View.GONE
            view.setBackgroundResource(R.drawable.shape_item_bg)
            view.findViewById<TextView>(R.id.tv_two_item_name)
                .setTextColor(Color.parseColor("#333333"))
            view.findViewById<TextView>(R.id.tv_two_item_tips2)
                .setTextColor(Color.parseColor("#999999"))
            view.findViewById<ImageView>(R.id.iv_home_twp_arrow)
                .setImageResource(R.mipmap.home_item_two_arrow)
        }

        view.findViewById<TextView>(R.id.tv_two_item_tips).text = result

        view.findViewById<TextView>(R.id.tv_two_item_tips2).text = status
    }


    /**
     * 根据绑定的不同卡片，设置不同样式展示
     */
    fun bindOneItemCard(
        view: View,
        iconRes: Int,
        title: String,
        result: String,
        status: String,
        isRandom: Boolean
    ) {

        // Draws one of the four one-item cards: texts first, then highlight or normal styling,
        // then a green number for cards whose done flag is set.
        view.findViewById<ImageView>(R.id.iv_item_one_logo).setImageResource(iconRes)
        view.findViewById<TextView>(R.id.iv_item_one_name).apply {
            text = title
        }

        view.findViewById<TextView>(R.id.iv_item_one_tip1).text = result

        view.findViewById<TextView>(R.id.iv_item_one_tip2).text = status

        if (isRandom) {
            view.setBackgroundResource(R.drawable.shape_item_random_bg)
            view.findViewById<ImageView>(R.id.iv_item_one_circle).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.iv_item_one_name)
                .setTextColor(Color.parseColor("#EC534E"))
            view.findViewById<TextView>(R.id.iv_item_one_tip2)
                .setTextColor(Color.parseColor("#EC534E"))
        } else {
            view.findViewById<ImageView>(R.id.iv_item_one_circle).visibility = View.GONE
            view.setBackgroundResource(R.drawable.shape_item_bg)
            view.findViewById<TextView>(R.id.iv_item_one_name)
                .setTextColor(Color.parseColor("#333333"))
            view.findViewById<TextView>(R.id.iv_item_one_tip2)
                .setTextColor(Color.parseColor("#999999"))
        }


        // Junk Clean never matches here. There is no else branch, so in any other case the number
        // keeps whatever colour it already had.
        if ((title == "Phone Boost" && isRamOptimized) || (title == "Battery Saver" && isBatteryAccelerated) || (title == "CPU Cooler" && isCpuCooled)) {
            view.findViewById<TextView>(R.id.iv_item_one_tip1)
                .setTextColor(Color.parseColor("#46C698"))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * When shown again, this repeats onResume's ad check after 500 ms, without the
     * selectedTabIndex test, and binds an empty slot before binding the cached ad. When hidden, it
     * marks the screen invisible and re-arms shouldRefreshAd.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            // 当Fragment显示时调用
            isVisibleToUser = true
            // With this set to true, the check reloads whenever no fresh ad is bound, unless
            // another check sets it false during the 500 ms wait.
            shouldRefreshAd = true

            lifecycleScope.launch {
                delay(500)
                val homeBigAd = PhoneApp.masterAdList[7]
                if (!isAdCapped(homeBigAd)) {
                    val homeBigNativeAd = PhoneApp.nativeAdMap[homeBigAd.adName]
                    if (homeBigNativeAd != null && isVisibleToUser) {
                        val currentTime = System.currentTimeMillis()
                        val loadTime =
                            AdPreloader.lastLoadTimes[homeBigAd.adName] ?: 0L
                        val threshold = 3600000L //  大广告1小时有效

                        if (currentTime - loadTime < threshold) {
                            // 广告仍在有效期内，直接显示
                            lastAdName = homeBigAd.adName!!

                            // Binding the empty key with a null ad first resets the slot before
                            // the same cached ad is bound again.
                            bindNativeAd(
                                requireActivity(),
                                "",
                                null,
                                requireView().findViewById<NativeAdView>(R.id.na_home_native_ad)
                            )

                            bindNativeAd(
                                requireActivity(), homeBigAd.adName!!,
                                PhoneApp.nativeAdMap[homeBigAd.adName],
                                requireView().findViewById<NativeAdView>(R.id.na_home_native_ad)
                            )
                            shouldRefreshAd = false
                            return@launch // 直接返回，不执行加载逻辑
                        }
                    }
                }
                if (shouldRefreshAd) {
                    // As in onResume, the stale entry is cleared before the new [7] load is
                    // requested.
                    PhoneApp.nativeAdMap[PhoneApp.masterAdList[7].adName] = null
                    AdPreloader.getInstance().loadNativeAd(
                        requireActivity(),
                        PhoneApp.masterAdList[7].adId1,
                        PhoneApp.masterAdList[7],
                        1
                    )
                } else {
                    shouldRefreshAd = true
                }
            }


        } else {
            // Pending checks see the screen as hidden, and the next show may reload the ad.
            isVisibleToUser = false
            shouldRefreshAd = true
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops further frames, whose listener would call requireView on the destroyed view.
        progressAnimator?.cancel()
        // The identity comparison leaves the callback in place if another instance has since
        // registered its own.
        if (AdPreloader.mainNativeListener === mainNativeListener) AdPreloader.mainNativeListener = null
    }


}
