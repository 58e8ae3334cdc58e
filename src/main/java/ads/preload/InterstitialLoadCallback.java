package ads.preload;

import android.content.Context;

import com.torteren.master.cleaner.booster.b.MasterAdBean;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Handles app-open ad load results. A retry passes adUnitId, but loadSplashAd always requests the
 * bean's adId1 regardless.
 */
public final class InterstitialLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (bean != null) {
            bean.getAdName();
        }
        AdPreloader.loadingFlags.put(bean!=null?bean.getAdName():null,false);
        int i = adIndex;
        // Index 3 and above stop retrying, and nothing is notified.
        if (i == 1) {
            preloader.loadSplashAd(context,adUnitId,bean,2);
        } else if (i == 2) {

            preloader.loadSplashAd(context,adUnitId,bean,3);
        }

    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        if (bean != null) {
            bean.getAdName();
        }
        // The stored ad is what showInterstitial shows. Storing it also makes loadSplashAd skip
        // further loads.
        PhoneApp.appOpenAd = appOpenAd;
        AdPreloader.loadingFlags.put(bean!=null?bean.getAdName():null, false);

    }

    public InterstitialLoadCallback(MasterAdBean adBean, int index,AdPreloader preloader1,Context context2,String adUnitId2) {
        bean = adBean;
        adIndex = index;
        preloader =preloader1;
        context = context2;
        adUnitId = adUnitId2;

    }

    public final MasterAdBean bean;
    public final int adIndex;
    public final AdPreloader preloader;
    public final Context context;

    public final String adUnitId;
}
