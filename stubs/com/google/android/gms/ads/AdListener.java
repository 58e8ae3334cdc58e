// Stand-in for the Google Mobile Ads SDK's AdListener (com.google.android.gms.ads.AdListener): the two events the app handles.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
