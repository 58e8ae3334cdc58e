// Stand-in for a Google Mobile Ads SDK internal (the app-open load callback wrapper), under the name the app calls it.
package app.core;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class zi {
    public final AppOpenAd.AppOpenAdLoadCallback a;
    public final String b;

    public zi(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        a = callback;
        b = adUnitId;
    }
}
