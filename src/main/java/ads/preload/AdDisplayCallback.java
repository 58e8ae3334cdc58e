/*
 * Reacts to the display events of an interstitial shown by AdPreloader.showAd. Clicks and shows
 * are each counted twice through PowerPrefs: once under the bean's own ad name and once under the
 * name of entry 0 of PhoneApp.masterAdList. Dismissal and failure to show both clear
 * PhoneApp.suppressFullScreenAds and then invoke onComplete, so the caller resumes after either
 * outcome.
 */
package ads.preload;

import ads.overlay.PowerPrefs;

import com.torteren.master.cleaner.booster.b.MasterAdBean;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.Unit;

public final class AdDisplayCallback extends FullScreenContentCallback {

    @Override
    public void onAdClicked() {
         PowerPrefs.incrementClickCount(bean.getAdName());
        // Entry 0 of the master list must exist, or get(0) throws; the other callbacks here
        // increment the same shared counter.
        PowerPrefs.incrementClickCount(PhoneApp.masterAdList.get(0).getAdName());


    }

    @Override
    public void onAdDismissedFullScreenContent() {
        bean.getAdName();

        // Clearing the flag before onComplete lets the next showAd or showAppOpenAd display again.
        PhoneApp.suppressFullScreenAds = false;

        onComplete.invoke();

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        bean.getAdName();

        PhoneApp.suppressFullScreenAds = false;

        onComplete.invoke();
    }

    @Override
    public void onAdShowedFullScreenContent() {
         PowerPrefs.incrementShowCount(bean.getAdName());
        PowerPrefs.incrementShowCount( PhoneApp.masterAdList.get(0).getAdName());


        // Marks an ad as showing, so showAd and showAppOpenAd complete at once while it is up.
        // The cache entry is removed so the same ad is never shown twice.
        PhoneApp.suppressFullScreenAds = true;

        PhoneApp.adCacheMap.put(bean.getAdName(), null);

    }


    public AdDisplayCallback(MasterAdBean bean,Function0<Unit> onComplete) {
        this.bean = bean;
      this.onComplete=onComplete;


    }

    public final MasterAdBean bean;
    public final Function0<Unit> onComplete;

}
