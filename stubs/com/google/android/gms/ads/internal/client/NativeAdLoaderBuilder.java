// Stand-in for a Google Mobile Ads SDK internal: the native ad loader builder (forNativeAd, withAdListener, withNativeAdOptions; build gives the loader).
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public final class NativeAdLoaderBuilder {
    private final String adUnitId;
    private NativeAdLoadedListenerWrapper nativeListener;
    private AdListenerWrapper adListener;

    NativeAdLoaderBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void forNativeAd(NativeAdLoadedListenerWrapper listener) throws RemoteException {
        nativeListener = listener;
    }

    public void withAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    public void withNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
    }

    public NativeAdLoader build() throws RemoteException {
        return new NativeAdLoader(nativeListener, adListener, adUnitId);
    }
}
