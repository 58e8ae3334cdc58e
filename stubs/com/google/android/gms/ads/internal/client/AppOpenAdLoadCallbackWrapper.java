// Stand-in for a Google Mobile Ads SDK internal: the wrapper the app-open ad loader takes the load callback in, with the ad unit id.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdLoadCallbackWrapper {
    public final AppOpenAd.AppOpenAdLoadCallback callback;
    public final String adUnitId;

    public AppOpenAdLoadCallbackWrapper(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
