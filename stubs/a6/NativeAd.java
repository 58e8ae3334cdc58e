// Stand-in for the Google Mobile Ads SDK's native ad (com.google.android.gms.ads.nativead.NativeAd), under the name the app calls it.
// The same type is also named nativeads.NativeAd (stubs/nativeads/NativeAd.kt).
package a6;

public abstract class NativeAd {

    /** NativeAd.OnNativeAdLoadedListener */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
