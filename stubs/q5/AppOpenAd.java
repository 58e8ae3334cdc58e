// Stand-in for the Google Mobile Ads SDK's app-open ad (com.google.android.gms.ads.appopen.AppOpenAd), under the name the app calls it.
// Show (b) reports shown, then dismissed, after it returns.
package q5;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import o5.FullScreenContentCallback;
import o5.LoadAdError;

public abstract class AppOpenAd {

    private FullScreenContentCallback callback;

    /** setFullScreenContentCallback */
    public void a(FullScreenContentCallback fullScreenContentCallback) {
        callback = fullScreenContentCallback;
    }

    /** show */
    public void b(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (callback != null) callback.d();
        });
        handler.post(() -> {
            if (callback != null) callback.b();
        });
    }

    /** AppOpenAd.AppOpenAdLoadCallback: a(LoadAdError) failed, b(ad) loaded. */
    public abstract static class AppOpenAdLoadCallback {
        public void a(LoadAdError error) {
        }

        public void b(Object ad) {
        }
    }
}
