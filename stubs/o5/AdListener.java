// Stand-in for the Google Mobile Ads SDK's AdListener (com.google.android.gms.ads.AdListener): P() clicked, c(LoadAdError) failed to load.
package o5;

public abstract class AdListener {
    public void P() {
    }

    public void c(LoadAdError error) {
    }
}
