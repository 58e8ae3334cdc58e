/*
 * Handles display events for the app-open ad that AdPreloader.showAppOpenAd shows from
 * PhoneApp.appOpenAd. Showing sets the suppress flag, clears the stored ad so that loadSplashAd
 * may fetch a new one, and counts the show under the bean's name and under entry 0 of the master
 * list. Clicks are counted the same way. Dismissal or failure clears the flag and calls
 * onComplete.
 */
package ads.preload;

import ads.overlay.PowerPrefs;

import com.torteren.master.cleaner.booster.b.MasterAdBean;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.Unit;

public final class AdShowCallback extends FullScreenContentCallback {


    @Override
    public void onAdClicked() {
         PowerPrefs.incrementClickCount(bean.getAdName());
        PowerPrefs.incrementClickCount(PhoneApp.masterAdList.get(0).getAdName());


    }

    @Override
    public void onAdDismissedFullScreenContent() {
        bean.getAdName();

         PhoneApp.suppressFullScreenAds = false;

        onComplete.invoke();

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        bean.getAdName();
        // The failed ad is dropped here as well, so the next loadSplashAd call can load a
        // replacement.
        PhoneApp.appOpenAd = null;
        PhoneApp.suppressFullScreenAds = false;

        onComplete.invoke();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        bean.getAdName();

        PhoneApp.suppressFullScreenAds = true;
        PhoneApp.appOpenAd = null;

         PowerPrefs.incrementShowCount(bean.getAdName());
        PowerPrefs.incrementShowCount( PhoneApp.masterAdList.get(0).getAdName());
    }


    public AdShowCallback(MasterAdBean bean,Function0<Unit> onComplete) {
        this.bean = bean;
      this.onComplete=onComplete;


    }

    public final MasterAdBean bean;
    public final Function0<Unit> onComplete;




}
