// Stand-in for the Google Mobile Ads SDK's native ad (com.google.android.gms.ads.nativead.NativeAd), under the name the app calls it.
package a6;

public abstract class NativeAd {
}
