// Stand-in for the Google Mobile Ads SDK's AdError (com.google.android.gms.ads.AdError), under the name the app calls it.
package o5;

public class AdError {
}
