// Stand-in for a Google Mobile Ads SDK internal (the native ad loader), under the name the app calls it.
// W1 = loadAd: it completes later on the main looper with a blank native ad, or fails through the AdListener for an
// empty ad unit id, as the SDK's does. The fallback form (er(fr)) loads nothing.
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public class er {
    private final c40 nativeListener;
    private final in adListener;
    private final String adUnitId;

    public er(fr status) {
        this(null, null, null);
    }

    er(c40 listener, in adListener, String adUnitId) {
        nativeListener = listener;
        this.adListener = adListener;
        this.adUnitId = adUnitId;
    }

    public void W1(Object request) throws RemoteException {
        if (nativeListener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                if (adListener != null) adListener.a.onAdFailedToLoad(new LoadAdError());
            } else nativeListener.a.onNativeAdLoaded(new NativeAd() {
            });
        });
    }
}
