package app.home;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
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

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Settings page; view lookups are cached per view and the cache is cleared whenever the view is
 * destroyed.
 */
public final class SettingsFragment extends BaseFragment {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public SettingsFragment() {
        super(R.layout.fragment_set);
    }

    @Override
    public void onResume() {
        super.onResume();
        TextView textView = (TextView) findCachedView(R.id.all_gabige);
        textView.setTypeface(AppUtils.loadLcdTypeface(requireActivity()));
        StringBuilder sb = new StringBuilder();
        SharedPreferences sharedPreferences = null;
        Application application = PhoneApp.instance;
        if (application != null) sharedPreferences = application.getSharedPreferences("MASTER_PRIVET", 0);
        // Falls back to 0 MB when the key is missing; if the application instance is null the
        // value stays null and the next check fails.
        Float allJunk = sharedPreferences != null ? Float.valueOf(sharedPreferences.getFloat("ALL_JUNK", 0.0f)) : null;
        Intrinsics.checkNotNull(allJunk);
        textView.setText(sb.append(AppUtils.formatSizeText(allJunk.floatValue())).append(allJunk > 1024 ? "GB" : "MB").toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stale views from the old layout must not be returned after the view is recreated.
        viewCache.clear();
    }

    @Override
    public void initViews() {
        int visibility = 0;
        ((TextView) findCachedView(R.id.tv_set_privacy)).setOnClickListener(new NavigationClickListener(this,2));
        ((TextView) findCachedView(R.id.tv_set_about)).setOnClickListener(new ScanBackClickListener(this,1));
        ((TextView) findCachedView(R.id.tv_set_update)).setOnClickListener(new FileManageShareListener(this,2));

        // The banner image is only requested when the first URL is non-empty.
        boolean isUrlEmpty = PhoneApp.bannerBottom.getUrl1() == null || PhoneApp.bannerBottom.getUrl1().length() == 0;
        if (!isUrlEmpty) {
            String url1 = PhoneApp.bannerBottom.getUrl1();
            Glide.with(this).load(url1).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into((ImageView) findCachedView(R.id.iv_set_native_ad));
        }

        if (PhoneApp.showSetBanner) {
            Application application = PhoneApp.instance;
            Intrinsics.checkNotNull(application);
            FirebaseAnalytics companion = FirebaseAnalytics.getInstance(application);
            Intrinsics.checkNotNullExpressionValue(companion, "getInstance(PhoneApp.instance!!)");
            AppUtils.logEventWithValue(companion, "adwin_set_banner", "show");
        } else {
            // 8 is View.GONE, so when the banner is off the image takes no space.
            visibility = 8;
        }
        ((ImageView) findCachedView(R.id.iv_set_native_ad)).setVisibility(visibility);

        ((ImageView) findCachedView(R.id.iv_set_native_ad)).setOnClickListener(new FileManageClickListener(this,2));
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Refreshes only when the page becomes visible, not when it is hidden.
        if (!hidden) {
            TextView textView = (TextView) findCachedView(R.id.all_gabige);
            textView.setTypeface(AppUtils.loadLcdTypeface(requireActivity()));
            StringBuilder sb = new StringBuilder();
            SharedPreferences sharedPreferences = null;
            Application application = PhoneApp.instance;
            if (application != null) sharedPreferences = application.getSharedPreferences("MASTER_PRIVET", 0);
            Float allJunk = sharedPreferences != null ? Float.valueOf(sharedPreferences.getFloat("ALL_JUNK", 0.0f)) : null;
            Intrinsics.checkNotNull(allJunk);
            textView.setText(sb.append(AppUtils.formatSizeText(allJunk.floatValue())).append(allJunk > 1024 ? "GB" : "MB").toString());
        }
    }

    /**
     * Only non-null lookups are cached, so a view missing earlier is searched for again on the
     * next call.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        Integer key = Integer.valueOf(id);
        View view = map.get(key);
        if (view == null) {
            View rootView = getView();
            view = rootView == null ? null : rootView.findViewById(id);
            if (view != null) {
                map.put(key, view);
            }
        }
        return view;
    }
}
