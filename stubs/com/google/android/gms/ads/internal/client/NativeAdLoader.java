// Stand-in for a Google Mobile Ads SDK internal: the native ad loader. loadAd completes later on the main looper with a
// blank native ad, or fails through the AdListener for an empty ad unit id, as the SDK's does. The fallback form (built
// from a PlaceholderLoaderBuilder) loads nothing.
package com.google.android.gms.ads.internal.client;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdLoader {
    private final NativeAdLoadedListenerWrapper nativeListener;
    private final AdListenerWrapper adListener;
    private final String adUnitId;

    public NativeAdLoader(PlaceholderLoaderBuilder placeholder) {
        this(null, null, null);
    }

    NativeAdLoader(NativeAdLoadedListenerWrapper listener, AdListenerWrapper adListener, String adUnitId) {
        nativeListener = listener;
        this.adListener = adListener;
        this.adUnitId = adUnitId;
    }

    public void loadAd(Object request) throws RemoteException {
        if (nativeListener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                if (adListener != null) adListener.listener.onAdFailedToLoad(new LoadAdError());
            } else nativeListener.listener.onNativeAdLoaded(new NativeAd() {
            });
        });
    }
}
