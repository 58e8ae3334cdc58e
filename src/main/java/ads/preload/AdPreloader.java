/*
 * Preloads interstitial, native and app-open ads and shows the full-screen ones, through a single
 * instance reached by getInstance. Loaded interstitials live in PhoneApp.adCacheMap, natives in
 * PhoneApp.nativeAdMap and the app-open ad in PhoneApp.appOpenAd. The static loadingFlags map
 * stops a second load of the same ad name while one is in flight, and lastLoadTimes drives a
 * one-hour expiry. Each load is handed a callback object that records the result, clears the flag
 * and, on failure, calls back into this class with the next ad unit id. Showing goes through
 * showAd or showAppOpenAd, which check PhoneApp.suppressFullScreenAds so that only one full-screen
 * ad is up at a time.
 */
package ads.preload;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.AdListenerWrapper;
import com.google.android.gms.ads.internal.client.AdRequestConverter;
import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.client.AdapterSettings;
import com.google.android.gms.ads.internal.client.AppOpenAdLoadCallbackWrapper;
import com.google.android.gms.ads.internal.client.AppOpenAdLoader;
import com.google.android.gms.ads.internal.client.AppOpenAdLoaderFactory;
import com.google.android.gms.ads.internal.client.AppOpenAdOptionsParcel;
import com.google.android.gms.ads.internal.client.ClientFactory;
import com.google.android.gms.ads.internal.client.ClientHolder;
import com.google.android.gms.ads.internal.client.InternalAdRequest;
import com.google.android.gms.ads.internal.client.InternalAdRequestBuilder;
import com.google.android.gms.ads.internal.client.NativeAdLoadedListenerWrapper;
import com.google.android.gms.ads.internal.client.NativeAdLoader;
import com.google.android.gms.ads.internal.client.NativeAdLoaderBuilder;
import com.google.android.gms.ads.internal.client.NativeAdLoaderBuilderFactory;
import com.google.android.gms.ads.internal.client.NativeAdOptionsParcel;
import com.google.android.gms.ads.internal.client.PlaceholderLoaderBuilder;

import com.google.android.gms.ads.nativead.NativeAd;

import com.torteren.master.cleaner.booster.b.MasterAdBean;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;

import com.google.android.gms.common.internal.Preconditions;

import java.util.HashMap;
import java.util.Objects;

import nativead.NativeAdLoadedHandler;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.Unit;

import com.google.android.gms.ads.internal.client.AdsLog;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;

public final class AdPreloader {
    // 广告加载状态 Map，key 为广告名，value 为该广告是否正在加载。
    public static HashMap<String, Boolean> loadingFlags = new HashMap();
    // 最后一次广告加载时间 Map，key 为广告名，value 为该广告最后一次加载成功的时间。
    public static HashMap<String, Long> lastLoadTimes = new HashMap();
    // 广告结果监听器，插页广告全部加载失败或原生广告被点击、加载失败时回调
    public static Function5<? super Boolean, ? super String, ? super NativeAd, ? super Boolean, ? super String, Unit> adLoadListener;

    /**
     * Listener for the ad named "masterMainNative". NativeAdLoadCallback invokes it on a click and
     * on a final load failure, in place of adLoadListener, passing one extra string before the ad
     * name.
     */
    public static Function6<? super Boolean, ? super String, ? super NativeAd, ? super Boolean, ? super String, ? super String, Unit> mainNativeListener;

    /**
     * Same role as mainNativeListener, but for the ad named "masterTKLNative".
     */
    public static Function6<? super Boolean, ? super String, ? super NativeAd, ? super Boolean, ? super String, ? super String, Unit> tklNativeListener;

    /***
     *展示广告
     * @param context：上下文
     * @param bean：加载广告的bean
     * @param ad：要展示的广告
     * @param onComplete：广告状态回调
     */
    public  final void showInterstitialAd(Context context, MasterAdBean bean, InterstitialAd ad, Function0<Unit> onComplete){
        // A null ad means nothing is cached for this bean. When the bean has no usable id at all,
        // there is nothing to fall back to, so the caller continues at once.
        if (ad==null){
            if ((bean.getAdId1()==null|| bean.getAdId1().length()==0)&&
                    (bean.getAdId2()==null|| bean.getAdId2().length()==0)&&
                    (bean.getAdId3()==null|| bean.getAdId3().length()==0)){
                 onComplete.invoke();
            }else{
                // Entry 6 of the master list must exist, or get(6) throws. The fallback runs only
                // when that entry has a cached ad and isAdCapped(bean) is false. Every other path
                // still calls onComplete, so the caller always gets exactly one completion.
                if (PhoneApp.adCacheMap.get(PhoneApp.masterAdList.get(6).getAdName())!=null){
                    if (!AppUtils.isAdCapped(bean)){
                        // The fallback also replaces bean, so the display callback counts the show
                        // and clears the cache under entry 6's name, while the capping check above
                        // used the original bean.
                        bean=PhoneApp.masterAdList.get(6);
                        ad=PhoneApp.adCacheMap.get(PhoneApp.masterAdList.get(6).getAdName());
                        showAd(context,bean,ad,onComplete);

                    }else {
                        onComplete.invoke();
                    }

                }else {
                    onComplete.invoke();
                }

            }

        }else {
            showAd(context,bean,ad,onComplete);
        }


    }


    /*加载全屏广告*/
    public  final void loadInterstitialAd(Context mContext,String adUnitId, MasterAdBean bean, int adIndex) {

        // Expires a cached interstitial older than one hour (3,600,000 ms), then starts a load
        // only when nothing is cached and no load is in flight. For example, an ad loaded
        // 3,700,000 ms ago is dropped and reloaded.
        // 如果缓存中已经有广告并且广告的加载时间超过一小时，就清除缓存
        if (PhoneApp.adCacheMap.get(bean!=null?bean.getAdName():null) != null) {
            long currentTime = System.currentTimeMillis();
            // 如果广告的加载时间是空的，就将加载时间设置为0
            Number overTime = currentTime - (
                    (lastLoadTimes.get(bean!=null?bean.getAdName():null) == null ? 0 : lastLoadTimes
                            .get(bean!=null?bean.getAdName():null)));
            // A missing lastLoadTimes entry counts as 0, so the age equals the current time and
            // the cached ad is always treated as expired.
            if (overTime.longValue() > 3600000L) { // 如果广告加载时间超过一小时，就清除缓存
                PhoneApp.adCacheMap.put(bean!=null?bean.getAdName():null, null);
            }
        }
        // 如果缓存中没有广告，就加载广告
        if (PhoneApp.adCacheMap.get(bean!=null?bean.getAdName():null) == null) {
            // 如果该广告不在加载中，就标记为加载中并开始加载
            if (!Intrinsics.areEqual(loadingFlags.get(bean!=null?bean.getAdName():null),true)) {
                // Returns without loading when isAdCapped(bean) is true. The loading flag stays
                // unset in that case.
                if (AppUtils.isAdCapped(bean)){
                    return;
                }
                // The flag is set before the asynchronous load, so a second call for the same name
                // while this one is pending does nothing; AdLoadCallback clears the flag on either
                // result.
                loadingFlags.put(bean.getAdName(), true);
                AdRequest.Builder builder = new AdRequest.Builder();
                // 加载插页广告
                AdLoadCallback callback = new AdLoadCallback(bean, adIndex, this, mContext, adUnitId);
                // A null unit id is passed as "". The result arrives in AdLoadCallback, which
                // caches the ad or, on failure, calls back here with the next id and index.
                InterstitialAd.load(mContext, adUnitId!=null?adUnitId:"", new AdRequest(builder), callback);
            }
        }
    }


    /**
     * Applies the same expiry, in-flight and capping rules as loadInterstitialAd to native ads
     * cached in PhoneApp.nativeAdMap, reading the same lastLoadTimes map, and builds the loader
     * through the SDK's internal client classes.
     */
    public  final void loadNativeAd(Context context,String adUnitId, MasterAdBean bean, int adIndex) {

        // 如果缓存中已经有广告并且广告的加载时间超过一小时，就清除缓存
        if (PhoneApp.nativeAdMap.get(bean!=null?bean.getAdName():null) != null) {
            long currentTime = System.currentTimeMillis();
            // 如果广告的加载时间是空的，就将加载时间设置为0
            Number overTime = currentTime - (
                    (lastLoadTimes.get(bean!=null?bean.getAdName():null) == null ? 0 : lastLoadTimes
                            .get(bean!=null?bean.getAdName():null)));
            if (overTime.longValue() > 3600000L) { // 如果广告加载时间超过一小时，就清除缓存
                PhoneApp.nativeAdMap.put(bean!=null?bean.getAdName():null, null);
            }
        }
        // 如果缓存中没有广告，就加载广告
        if (PhoneApp.nativeAdMap.get(bean!=null?bean.getAdName():null) == null) {
            // 如果该广告不在加载中，就标记为加载中并开始加载
            if (!Intrinsics.areEqual(loadingFlags.get(bean!=null?bean.getAdName():null),true)) {
                // Returns without loading when isAdCapped(bean) is true, the same as for
                // interstitials.
                if (AppUtils.isAdCapped(bean)){
                    return;
                }
                loadingFlags.put(bean.getAdName(), true);
                String adUnitIdValue = adUnitId == null ? "" : adUnitId;
                ClientFactory clientFactory = ClientHolder.INSTANCE.clientFactory;
                AdapterSettings adapterSettings = new AdapterSettings();
                // Throws NullPointerException if ClientHolder has no client factory yet.
                Objects.requireNonNull(clientFactory);
                NativeAdLoaderBuilder builder = (NativeAdLoaderBuilder) new NativeAdLoaderBuilderFactory(clientFactory, context, adUnitIdValue, adapterSettings).create(context, false);
                // NativeAdLoadedHandler receives the loaded ad, while NativeAdLoadCallback
                // receives clicks and load failures and drives the retries.
                NativeAdLoadedHandler listener = new NativeAdLoadedHandler(bean, adIndex, adUnitId);
                // Each builder step has its own try, so a RemoteException in one step is only
                // logged and the remaining steps still run.
                try {
                    builder.forNativeAd(new NativeAdLoadedListenerWrapper(listener));
                } catch (RemoteException e2) {
                    AdsLog.error("Failed to add google native ad listener",e2);
                }

                NativeAdLoadCallback callback = new NativeAdLoadCallback(bean, adIndex, adUnitId,this,context);
                try {
                    builder.withAdListener(new AdListenerWrapper(callback));
                } catch (RemoteException e2) {
                    AdsLog.error("Failed to set AdListener.",e2);
                }
                final NativeAdOptionsParcel options = new NativeAdOptionsParcel(4, false, -1, false, 1, null, false, 0);
                try {

                    builder.withNativeAdOptions(options);
                } catch (RemoteException e2) {
                    AdsLog.error("Failed to specify native ad options",e2);
                }
                AdLoader adLoader;
                // 构建广告加载器
                try {
                    // If building fails remotely, a loader wrapped around a placeholder builder is
                    // used instead, so the code below still has a loader to call.
                    adLoader = new AdLoader(context, builder.build(), AdRequestConverter.INSTANCE);
                } catch (RemoteException e) {
                    final PlaceholderLoaderBuilder placeholder = new PlaceholderLoaderBuilder();
                    NativeAdLoader fallbackLoader = new NativeAdLoader(placeholder);


                    adLoader = new AdLoader(context,fallbackLoader, AdRequestConverter.INSTANCE);
                }
                InternalAdRequestBuilder requestConfiguration = new InternalAdRequestBuilder();
                requestConfiguration.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                InternalAdRequest adRequest = new InternalAdRequest(requestConfiguration);

                try {
                    adLoader.loader.loadAd(adLoader.requestConverter.convert(adLoader.context, adRequest));
                } catch (RemoteException e) {
                    // This case only clears the flag so that a later call can try again; no
                    // callback runs, so neither a retry with the next id nor a listener report
                    // follows.
                    loadingFlags.put(bean.getAdName(), false);
                }
            }
        }
    }

    /**
     * Loads the app-open ad only while none is stored in PhoneApp.appOpenAd. It always requests
     * adId1 from the bean. The adUnit argument is passed only to the callback, for retries.
     */
    public  final void loadSplashAd(Context context,String adUnit, MasterAdBean adBean,  int adIndex) {

        // Nothing is loaded while an app-open ad is already stored; the in-flight flag and the
        // capping check work as in loadInterstitialAd.
        if ((PhoneApp.appOpenAd==null)){
            if(!Intrinsics.areEqual(loadingFlags.get(adBean.getAdName()),true)){
                if (AppUtils.isAdCapped(adBean)){
                    return;
                }
                loadingFlags.put(adBean.getAdName(), true);
                String adId;

                    adId=adBean.getAdId1() != null ? adBean.getAdId1() : "";

                InternalAdRequestBuilder requestConfiguration = new InternalAdRequestBuilder();
                requestConfiguration.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                InternalAdRequest adRequest = new InternalAdRequest(requestConfiguration);

                AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(adBean, adIndex,this,context,adUnit);
                AppOpenAdOptionsParcel options=new AppOpenAdOptionsParcel(1);
                Preconditions.checkNotNull(adId, "adUnitId cannot be null.");
                AdapterSettings adapterSettings = new AdapterSettings();
                AdRequestConverter requestConverter = AdRequestConverter.INSTANCE;
                try {
                    AdSizeParcel adFormat = AdSizeParcel.appOpen();
                    ClientFactory clientFactory = ClientHolder.INSTANCE.clientFactory;
                    Objects.requireNonNull(clientFactory);
                    // The load result arrives in AppOpenLoadCallback. On success it stores
                    // the ad in PhoneApp.appOpenAd, which blocks further loads until the ad is shown
                    // or fails.
                    AppOpenAdLoader loader = (AppOpenAdLoader) new AppOpenAdLoaderFactory(clientFactory, context, adFormat, adId, adapterSettings).create(context, false);
                    if (loader!=null){
                        loader.setAppOpenAdOptions(options);
                        loader.setLoadCallback(new AppOpenAdLoadCallbackWrapper(loadCallback, adId));
                        loader.loadAd(requestConverter.convert(context, adRequest));
                    }

                } catch (RemoteException e) {
                    AdsLog.error("#007 Could not call remote method.", e);
                    // Clearing the flag lets a later call retry.
                    loadingFlags.put(adBean.getAdName(), false);
                }
            }
        }
    }

    /**
     * Shows the stored app-open ad, or calls onComplete at once when none is stored or another
     * full-screen ad is up. Otherwise onComplete is left to AdShowCallback, which calls it when
     * the ad is dismissed or fails to show.
     */
    public final void showAppOpenAd(Activity activity, MasterAdBean masterAdBean, Function0<Unit> onComplete){

        if (PhoneApp.appOpenAd==null){
            onComplete.invoke();
            return;
        }
        if (!PhoneApp.suppressFullScreenAds){
            if (PhoneApp.appOpenAd != null) {
                // The callback must be attached before show(activity) shows the ad, so that the
                // shown, dismissed and failed events reach AdShowCallback and it calls onComplete.
                AdShowCallback callback = new AdShowCallback(masterAdBean, onComplete);
                PhoneApp.appOpenAd.setFullScreenContentCallback(callback);

            }
            AppOpenAd ad = PhoneApp.appOpenAd;
            if (ad != null) {
                ad.show(activity);

            }


        }else {
            onComplete.invoke();
        }


    }

    /*
     * 展示插页广告；已有广告在展示时直接回调完成
     * */
    public final  void showAd(Context context, MasterAdBean bean, InterstitialAd ad, Function0<Unit> onComplete){
        // When another full-screen ad is showing, this ad is not shown, it stays in the cache, and
        // the caller continues. The cast requires context to be an Activity, or it throws
        // ClassCastException.
        if (!PhoneApp.suppressFullScreenAds){
            ad.show((Activity) context);

            // AdDisplayCallback clears the suppress flag and calls onComplete when the ad closes
            // or fails to show.
            ad.setFullScreenContentCallback(new AdDisplayCallback(bean, onComplete));
        }else {
            onComplete.invoke();
        }
    }

    /**
     * Holder-class idiom: the JVM initialises SingletonHolder on first access, so getInstance
     * creates the AdPreloader lazily, and class initialisation runs that creation only once.
     */
    public static final class SingletonHolder {
        public static final AdPreloader instance = new AdPreloader();
    }

    public static AdPreloader getInstance() { return SingletonHolder.instance; }
}
