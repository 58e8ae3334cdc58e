/*
 * Handles taps on the home adwin icon: it logs a click event, sometimes sets a refresh flag in
 * shared preferences, and then opens one of two web view screens. When the remote URL list is null
 * or empty it opens WebView2Activity with an empty URL. Otherwise a random draw against the first
 * entry's percentage chooses between the H5 page in WebViewActivity and a listed URL in
 * WebView2Activity. All inputs are read from static fields on PhoneApp and MainActivity, so these
 * must be filled before the first tap.
 */
package app.ui.click;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torteren.master.cleaner.booster.activity.MainActivity;
import com.torteren.master.cleaner.booster.activity.WebView2Activity;
import com.torteren.master.cleaner.booster.activity.WebViewActivity;
import com.torteren.master.cleaner.booster.b.ActiveAdwinUrl;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import ads.preload.AppUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class AdwinIconClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public AdwinIconClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = activity;
        FirebaseAnalytics firebaseAnalytics = MainActivity.firebaseAnalytics;
        // checkNotNull throws if MainActivity's static analytics instance was never set, so the
        // tap fails before anything is logged or opened.
        Intrinsics.checkNotNull(firebaseAnalytics);
        AppUtils.logEventWithValue(firebaseAnalytics, "adwin_home_icon", "clk");
        // ACTIVE_FLOAT_ADWIN_REFRESH is written as true only when the adwin entry config's show
        // type equals "on"; commit writes synchronously, and a null at any step just skips the
        // write.
        if (Intrinsics.areEqual(PhoneApp.adwinEnter.getType_show(), "on")) {
            Application app = PhoneApp.instance;
            SharedPreferences preferences = app != null ? app.getSharedPreferences("PHONE_PRIVET", 0) : null;
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                if (editor != null) {
                    SharedPreferences.Editor editor1 = editor.putBoolean("ACTIVE_FLOAT_ADWIN_REFRESH", true);
                    if (editor1 != null) {
                        editor1.commit();
                    }
                }
            }
        }
        // The first entry's percentage decides how often the H5 page is preferred over the second entry's URL
        // (the first entry's when it is the only one)
        int randomSeed = new SecureRandom().nextInt(10);
        ArrayList<ActiveAdwinUrl> adwinUrls = PhoneApp.activeAdwinUrls;
        // A null or empty list ends here with an empty URL extra, so the get(0) calls below are
        // never reached with no entries.
        if (adwinUrls == null || adwinUrls.size() == 0) {
            Intent intentWebView = new Intent(mainActivity, WebView2Activity.class);
            intentWebView.putExtra("URL", "");
            mainActivity.startActivity(intentWebView);
        } else if (randomSeed < AppUtils.mapPercentToLevel(Integer.parseInt(PhoneApp.activeAdwinUrls.get(0).getPercent()))) {
            String h5Url = PhoneApp.adwinH5Url;
            // A missing or empty H5 URL falls back to that same entry's URL.
            if (h5Url == null || h5Url.length() == 0) {
                Intent intentWebView = new Intent(mainActivity, WebView2Activity.class);
                intentWebView.putExtra("URL", adwinUrls.get(adwinUrls.size() > 1 ? 1 : 0).getUrl());
                mainActivity.startActivity(intentWebView);
                return;
            }
            // WebViewActivity gets a type tag and the H5 URL under its own extra keys, not under
            // the URL key used for WebView2Activity.
            Intent intentWebView2 = new Intent(mainActivity, WebViewActivity.class);
            intentWebView2.putExtra("TYPE_Url", "adwin");
            intentWebView2.putExtra("H5_Url", PhoneApp.adwinH5Url);
            mainActivity.startActivity(intentWebView2);
        } else {
            Intent intentWebView = new Intent(mainActivity, WebView2Activity.class);
            // With two or more entries the second entry's URL is used; with exactly one, the first
            // entry's.
            intentWebView.putExtra("URL", adwinUrls.get(adwinUrls.size() > 1 ? 1 : 0).getUrl());
            mainActivity.startActivity(intentWebView);
        }
    }
}
