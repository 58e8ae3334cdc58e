/*
 * Listens to an animation on the big-file clean screen. When the animation starts, the close text
 * view is made unclickable. When it ends and the activity is still resumed, it requests the
 * interstitial for masterAdList entry 21, with BigFileCleanResultAction as the callback that opens
 * the result screen and finishes this one.
 */
package app.ui.click;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.torteren.master.cleaner.booster.R;
import com.torteren.master.cleaner.booster.activity.BigFileCleanActivity;
import com.torteren.master.cleaner.booster.b.MasterAdBean;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import ads.preload.AdPreloader;
import kotlin.jvm.internal.Intrinsics;

public final class BigFileCleanAnimListener implements Animation.AnimationListener {
    public final BigFileCleanActivity activity;

    @Override
    public final void onAnimationEnd(Animation animation) {
        BigFileCleanActivity activity = this.activity;
        // When the screen is not resumed, the listener skips both the ad and the result step, and
        // nothing else in this listener moves the screen on.
        if (activity.isResumed) {
            AdPreloader loader = AdPreloader.getInstance();

            MasterAdBean adBean = PhoneApp.masterAdList.get(21);
            Intrinsics.checkNotNullExpressionValue(adBean, "PhoneApp.masterAdList[21]");

            loader.showInterstitialAd(activity, adBean,
                    PhoneApp.adCacheMap.get(PhoneApp.masterAdList.get(21).getAdName()),
                    new BigFileCleanResultAction(this.activity));

        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        View view = activity.findCachedView(R.id.tv_big_file_clean_close);
        ((TextView) view).setClickable(false);
    }

    public BigFileCleanAnimListener(BigFileCleanActivity activity) {
        this.activity = activity;
    }
}
