/*
 * Receives the result of an app-open load started by AdPreloader.loadSplashAd. Success stores the
 * ad and clears the loading flag. Failure clears the flag and calls loadSplashAd again, raising
 * adIndex from 1 to 2 or from 2 to 3. A failure at index 3 stops without notifying any listener.
 */
package ads.preload;

import android.content.Context;

import com.torteren.master.cleaner.booster.b.MasterAdBean;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdPreloader.loadingFlags.put(bean!=null?bean.getAdName():null,false);
        if (adIndex == 1) {
            // The flag was cleared above, so this retry is not blocked by the in-flight check in
            // loadSplashAd.
            preloader.loadSplashAd(context,adUnitId,bean,2);
        } else if (adIndex == 2) {

            preloader.loadSplashAd(context,adUnitId,bean,3);
        }

    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        // The stored ad is what showAppOpenAd shows. Storing it also makes loadSplashAd skip
        // further loads.
        PhoneApp.appOpenAd = appOpenAd;
        // Cleared after storing the ad; the stored ad alone then keeps loadSplashAd from loading
        // again.
        AdPreloader.loadingFlags.put(bean!=null?bean.getAdName():null, false);

    }

    public AppOpenLoadCallback(MasterAdBean adBean, int index,AdPreloader adPreloader,Context loadContext,String unitId) {
        bean = adBean;
        adIndex = index;
        preloader =adPreloader;
        context = loadContext;
        adUnitId = unitId;

    }

    public final MasterAdBean bean;
    public final int adIndex;
    public final AdPreloader preloader;
    public final Context context;

    public final String adUnitId;
}
