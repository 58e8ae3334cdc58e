// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback: a(LoadAdError) failed, b(ad) loaded.
package w5;

import o5.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void a(LoadAdError error) {
    }

    public void b(Object ad) {
    }
}
