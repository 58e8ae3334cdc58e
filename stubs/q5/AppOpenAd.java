// Stand-in for the Google Mobile Ads SDK's app-open ad (com.google.android.gms.ads.appopen.AppOpenAd), under the name the app calls it.
package q5;

public abstract class AppOpenAd {
}
