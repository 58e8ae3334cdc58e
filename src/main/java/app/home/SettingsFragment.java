/*
 * Settings screen built on BaseFragment with the fragment_set layout. initView wires the privacy,
 * about and update rows and the banner image to shared click listeners. It also loads the bottom
 * banner image when a URL exists and shows or hides that image according to the showSetBanner
 * flag. onResume and onHiddenChanged, on becoming visible, both read the stored total junk size
 * from the MASTER_PRIVET preferences and show it in an LCD typeface.
 */
package app.home;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ads.preload.AppUtils;

import app.ui.click.FileManageClickListener;
import app.ui.click.FileManageShareListener;
import app.ui.click.NavigationClickListener;
import app.ui.click.ScanBackClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.R;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Settings page.
 */
public final class SettingsFragment extends BaseFragment {

    public SettingsFragment() {
        super(R.layout.fragment_set);
    }

    @Override
    public void onResume() {
        super.onResume();
        TextView textView = (TextView) findCachedView(R.id.all_gabige);
        // The typeface is applied again on every resume, together with the refreshed text.
        textView.setTypeface(AppUtils.loadLcdTypeface(requireActivity()));
        StringBuilder sb = new StringBuilder();
        SharedPreferences sharedPreferences = null;
        Application application = PhoneApp.instance;
        if (application != null) sharedPreferences = application.getSharedPreferences("MASTER_PRIVET", Context.MODE_PRIVATE);
        // Falls back to 0 MB when the key is missing; if the application instance is null the
        // value stays null and the next check fails.
        Float allJunk = sharedPreferences != null ? Float.valueOf(sharedPreferences.getFloat("ALL_JUNK", 0.0f)) : null;
        Intrinsics.checkNotNull(allJunk);
        // The stored number goes through formatSizeText, and the suffix is GB only when the value
        // is above 1024. A stored 512 gets MB, 2048 gets GB, and exactly 1024 still gets MB.
        textView.setText(sb.append(AppUtils.formatSizeText(allJunk.floatValue())).append(allJunk > 1024 ? "GB" : "MB").toString());
    }

    @Override
    public void initView() {
        int visibility = View.VISIBLE;
        findCachedView(R.id.tv_set_privacy).setOnClickListener(new NavigationClickListener(this,2));
        findCachedView(R.id.tv_set_about).setOnClickListener(new ScanBackClickListener(this,1));
        findCachedView(R.id.tv_set_update).setOnClickListener(new FileManageShareListener(this,2));

        // A null or zero-length URL skips the Glide load, and the image view keeps its layout
        // content.
        boolean isUrlEmpty = PhoneApp.bannerBottom.getUrl1() == null || PhoneApp.bannerBottom.getUrl1().length() == 0;
        if (!isUrlEmpty) {
            String url1 = PhoneApp.bannerBottom.getUrl1();
            // SIZE_ORIGINAL stops Glide from resizing the image to the view's size, so it loads at
            // full dimensions.
            Glide.with(this).load(url1).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into((ImageView) findCachedView(R.id.iv_set_native_ad));
        }

        // The show event is logged only when the banner is enabled; checkNotNull throws if the
        // application instance is missing.
        if (PhoneApp.showSetBanner) {
            Application application = PhoneApp.instance;
            Intrinsics.checkNotNull(application);
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(application);
            Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(PhoneApp.instance!!)");
            AppUtils.logEventWithValue(analytics, "adwin_set_banner", "show");
        } else {
            // When the banner is off the image takes no space.
            visibility = View.GONE;
        }
        // Visibility depends only on showSetBanner, whether or not a URL was found above.
        findCachedView(R.id.iv_set_native_ad).setVisibility(visibility);

        // The listener is attached in both cases; while the view is GONE it gets no taps.
        findCachedView(R.id.iv_set_native_ad).setOnClickListener(new FileManageClickListener(this,2));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing or hiding a fragment with a transaction does not call onResume again. This path
        // repeats the same preference read and formatting, so the junk total also refreshes when
        // the fragment is shown.
        if (!hidden) {
            TextView textView = (TextView) findCachedView(R.id.all_gabige);
            textView.setTypeface(AppUtils.loadLcdTypeface(requireActivity()));
            StringBuilder sb = new StringBuilder();
            SharedPreferences sharedPreferences = null;
            Application application = PhoneApp.instance;
            if (application != null) sharedPreferences = application.getSharedPreferences("MASTER_PRIVET", Context.MODE_PRIVATE);
            Float allJunk = sharedPreferences != null ? Float.valueOf(sharedPreferences.getFloat("ALL_JUNK", 0.0f)) : null;
            Intrinsics.checkNotNull(allJunk);
            // Same suffix rule as onResume: GB only above 1024.
            textView.setText(sb.append(AppUtils.formatSizeText(allJunk.floatValue())).append(allJunk > 1024 ? "GB" : "MB").toString());
        }
    }
}
