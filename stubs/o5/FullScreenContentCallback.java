// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (com.google.android.gms.ads.FullScreenContentCallback):
// a() clicked, b() dismissed, c(AdError) failed to show, d() shown.
package o5;

public abstract class FullScreenContentCallback {
    public void a() {
    }

    public void b() {
    }

    public void c(AdError adError) {
    }

    public void d() {
    }
}
