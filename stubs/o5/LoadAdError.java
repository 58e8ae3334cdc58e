// Stand-in for the Google Mobile Ads SDK's LoadAdError (com.google.android.gms.ads.LoadAdError), under the name the app calls it.
package o5;

public class LoadAdError extends AdError {
}
