// Stand-in for a Google Mobile Ads SDK internal (the native ad loader builder), under the name the app calls it.
// v2 = forNativeAd, A2 = withAdListener, t0 = withNativeAdOptions, b = the loader that W1 starts.
package app.core;

import android.os.RemoteException;

public final class dp {
    private final String adUnitId;
    private c40 nativeListener;
    private in adListener;

    dp(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void v2(c40 listener) throws RemoteException {
        nativeListener = listener;
    }

    public void A2(in listener) throws RemoteException {
        adListener = listener;
    }

    public void t0(mu options) throws RemoteException {
    }

    public er b() throws RemoteException {
        return new er(nativeListener, adListener, adUnitId);
    }
}
