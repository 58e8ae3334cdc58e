package ads.preload;

import ads.overlay.PowerPrefs;

import com.torteren.master.cleaner.booster.b.MasterAdBean;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import db.Function0;

import o5.AdError;
import o5.FullScreenContentCallback;

import kotlin.Unit;

/**
 * Full-screen callback for interstitials. It records clicks and shows, keeps the showing flag, and
 * completes the caller.
 */
public final class AdDisplayCallback extends FullScreenContentCallback {

    @Override
    public void a() {
        PhoneApp.Companion companion = PhoneApp.Companion;
        PhoneApp.Companion companion1 = PhoneApp.Companion;
        bean.getAdName();


         // Each event is also counted for master list entry 0, so that entry acts as a running
         // total.
         PowerPrefs.incrementCountC(bean.getAdName());
        PowerPrefs.incrementCountC(PhoneApp.Companion.getMasterAdList().get(0).getAdName());


    }

    @Override
    public void b() {
        PhoneApp.Companion companion = PhoneApp.Companion;
        PhoneApp.Companion companion1 = PhoneApp.Companion;
        bean.getAdName();

        // Clears the showing flag before completing, so the next show is not blocked. Dismissal
        // and failure both complete the caller exactly once.
        PhoneApp.Companion.setInForeground(false);

        onComplete.b();

    }

    @Override
    public void c(AdError adError) {
        PhoneApp.Companion companion = PhoneApp.Companion;
        PhoneApp.Companion companion1 = PhoneApp.Companion;
        bean.getAdName();

        PhoneApp.Companion.setInForeground(false);

        onComplete.b();
    }

    @Override
    public void d() {
        PhoneApp.Companion companion = PhoneApp.Companion;
        PhoneApp.Companion companion1 = PhoneApp.Companion;
        bean.getAdName();

         PowerPrefs.incrementCountS(bean.getAdName());
        PowerPrefs.incrementCountS( PhoneApp.Companion .getMasterAdList().get(0).getAdName());


        // Marks an ad as showing, so showAd and showInterstitial complete at once while it is up.
        // The cache entry is removed so the same ad is never shown twice.
        PhoneApp.Companion.setInForeground(true);

        PhoneApp.Companion.getAdMap().put(bean.getAdName(), null);

    }


    public AdDisplayCallback(MasterAdBean bean,Function0<Unit> onComplete) {
        this.bean = bean;
      this.onComplete=onComplete;


    }

    public final MasterAdBean bean;
    public final Function0<Unit> onComplete;

}
