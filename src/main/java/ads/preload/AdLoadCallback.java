/*
 * Receives the result of an interstitial load started by AdPreloader.loadInterstitialAd. Success
 * stamps the load time, clears the loading flag and caches the ad under the bean's name. Failure
 * clears the flag and the cache entry, then retries with the bean's next ad unit id, stepping
 * adIndex from 1 to 2 to 3. After the third attempt fails, the shared adLoadListener is told of
 * the failure.
 */
package ads.preload;

import android.content.Context;

import com.torteren.master.cleaner.booster.b.MasterAdBean;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import kotlin.jvm.functions.Function5;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
   @Override
    public void onAdFailedToLoad(LoadAdError error) {
        error.toString();
        // The flag must be cleared before the retry, because loadInterstitialAd skips a load while
        // the flag is true.
        AdPreloader.loadingFlags.put(bean!=null?bean.getAdName():null,false);
        PhoneApp.adCacheMap.put(bean!=null?bean.getAdName():null,null);
        // Example: a failure at adIndex 1 loads getAdId2() with index 2; if that fails, getAdId3()
        // is tried with index 3, and a failure there reaches the default branch.
        switch (adIndex) {
            case 1: {
                preloader.loadInterstitialAd(context,bean.getAdId2(), bean,2);
                break;
            }
            case 2: {
                preloader.loadInterstitialAd(context,bean.getAdId3(), bean,3);
                break;
            }
            default:
                Function5 listener = AdPreloader.adLoadListener;

                if (listener != null) {
                    // The arguments are success false, the unit id or "", no native ad, false, and
                    // the ad name.
                    listener.invoke(false, adUnitId != null ? adUnitId : "", null,
                            false,bean!=null?bean.getAdName():null
                    );
                }
        }
    }
    @Override
    public void onAdLoaded(InterstitialAd loadedAd) {
        // This timestamp feeds the one-hour expiry check in loadInterstitialAd.
        AdPreloader.lastLoadTimes.put(bean!=null?bean.getAdName():null, System.currentTimeMillis());
        AdPreloader.loadingFlags.put(bean!=null?bean.getAdName():null, false);
        PhoneApp.adCacheMap.put(bean!=null?bean.getAdName():null,loadedAd);
    }

    public AdLoadCallback(MasterAdBean adBean, int index, AdPreloader adPreloader,Context loadContext,String unitId) {
        bean=adBean;
        adIndex=index;
        preloader=adPreloader;
        context=loadContext;
        adUnitId=unitId;
    }
    public final AdPreloader preloader;
    public final int adIndex;
    public final MasterAdBean bean;
    public final Context context;
    public final String adUnitId;


}
