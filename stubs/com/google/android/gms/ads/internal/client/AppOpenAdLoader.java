// Stand-in for a Google Mobile Ads SDK internal: the app-open ad loader. loadAd completes later on the main looper with a
// blank app-open ad, or fails for an empty ad unit id, as the SDK's does.
package com.google.android.gms.ads.internal.client;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdLoader {
    private AppOpenAdLoadCallbackWrapper loadCallback;

    public void setAppOpenAdOptions(AppOpenAdOptionsParcel options) throws RemoteException {
    }

    public void setLoadCallback(AppOpenAdLoadCallbackWrapper callback) throws RemoteException {
        loadCallback = callback;
    }

    public void loadAd(Object request) throws RemoteException {
        AppOpenAdLoadCallbackWrapper callback = loadCallback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback.adUnitId.isEmpty()) callback.callback.onAdFailedToLoad(new LoadAdError());
            else callback.callback.onAdLoaded(new AppOpenAd() {
            });
        });
    }
}
