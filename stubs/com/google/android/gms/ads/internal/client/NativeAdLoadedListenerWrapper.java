// Stand-in for a Google Mobile Ads SDK internal: the wrapper the native ad loader builder takes the native-ad-loaded listener in.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadedListenerWrapper {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public NativeAdLoadedListenerWrapper(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
