// Stand-in for a Google Mobile Ads SDK internal (the native-ad-loaded listener wrapper), under the name the app calls it.
package app.core;

import com.google.android.gms.ads.nativead.NativeAd;

public final class c40 {
    public final NativeAd.OnNativeAdLoadedListener a;

    public c40(NativeAd.OnNativeAdLoadedListener listener) {
        a = listener;
    }
}
