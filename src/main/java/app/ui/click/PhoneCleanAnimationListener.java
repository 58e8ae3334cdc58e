/*
 * Animation listener for the PhoneCleanActivity cleaning animation. While the animation runs, the
 * close control is made unclickable. When it ends with the activity still resumed, it shows an
 * interstitial ad for the ad list entry at index 3 using that entry's cached ad, and passes
 * PhoneCleanResultAction as the follow-up callback.
 */
package app.ui.click;

import android.view.animation.Animation;
import android.widget.TextView;

import com.torteren.master.cleaner.booster.R;
import com.torteren.master.cleaner.booster.activity.PhoneCleanActivity;
import com.torteren.master.cleaner.booster.b.MasterAdBean;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import ads.preload.AdPreloader;

public final class PhoneCleanAnimationListener implements Animation.AnimationListener {
    public final PhoneCleanActivity activity;

    public PhoneCleanAnimationListener(PhoneCleanActivity phoneCleanActivity) {
        this.activity = phoneCleanActivity;
    }

    public void onAnimationStart(Animation animation) {
        ((TextView) this.activity.findCachedView(R.id.tv_phone_clean_close)).setClickable(false);
    }

    public void onAnimationEnd(Animation animation) {
        // If the activity is no longer resumed, nothing happens here, so no ad is shown and the
        // result screen is not opened from this listener.
        if (this.activity.getResumed()) {
            PhoneCleanActivity phoneCleanActivity = this.activity;
            AdPreloader preloader = AdPreloader.getInstance();
            MasterAdBean masterAdBean = PhoneApp.masterAdList.get(3);
            preloader.showInterstitialAd(phoneCleanActivity, masterAdBean, PhoneApp.adCacheMap.get(PhoneApp.masterAdList.get(3).getAdName()), new PhoneCleanResultAction(this.activity));
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
