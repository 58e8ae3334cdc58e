// Stand-in for a Google Mobile Ads SDK internal (the app-open ad loader), under the name the app calls it.
// y0 = set options, I2 = set load callback, m0 = load: it completes later on the main looper with a blank app-open ad,
// or fails for an empty ad unit id, as the SDK's does.
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class hp {
    private zi loadCallback;

    public void y0(xn options) throws RemoteException {
    }

    public void I2(zi callback) throws RemoteException {
        loadCallback = callback;
    }

    public void m0(Object request) throws RemoteException {
        zi callback = loadCallback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback.b.isEmpty()) callback.a.onAdFailedToLoad(new LoadAdError());
            else callback.a.onAdLoaded(new AppOpenAd() {
            });
        });
    }
}
