// Stand-in for a Google Mobile Ads SDK internal (the native ad loader), under the name the app calls it.
// W1 = loadAd: it completes later on the main looper with a blank native ad. The fallback form (er(fr)) loads nothing.
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import a6.NativeAd;

public class er {
    private final c40 nativeListener;

    public er(fr status) {
        nativeListener = null;
    }

    er(c40 listener) {
        nativeListener = listener;
    }

    public void W1(Object request) throws RemoteException {
        if (nativeListener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> nativeListener.a.onNativeAdLoaded(new NativeAd() {
        }));
    }
}
