// Stand-in for the Google Mobile Ads SDK's interstitial ad (com.google.android.gms.ads.interstitial.InterstitialAd), under the name the app calls it.
// A load completes later on the main looper with a blank ad (it fails for an empty ad unit id, as the SDK's does); show (d) reports shown, then dismissed, after it returns.
package w5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import o5.AdRequest;
import o5.FullScreenContentCallback;
import o5.LoadAdError;

public abstract class InterstitialAd {

    private FullScreenContentCallback callback;

    /** load */
    public static void a(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) loadCallback.a(new LoadAdError());
            else loadCallback.b(new InterstitialAd() {
            });
        });
    }

    /** setFullScreenContentCallback */
    public void b(FullScreenContentCallback fullScreenContentCallback) {
        callback = fullScreenContentCallback;
    }

    /** show */
    public void d(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (callback != null) callback.d();
        });
        handler.post(() -> {
            if (callback != null) callback.b();
        });
    }
}
