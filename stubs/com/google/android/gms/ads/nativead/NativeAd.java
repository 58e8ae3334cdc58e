// Stand-in for the Google Mobile Ads SDK's native ad (com.google.android.gms.ads.nativead.NativeAd).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
