// Stand-in for the Google Mobile Ads SDK's interstitial ad (com.google.android.gms.ads.interstitial.InterstitialAd), under the name the app calls it.
package w5;

public abstract class InterstitialAd {
}
