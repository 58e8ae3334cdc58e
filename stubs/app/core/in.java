// Stand-in for a Google Mobile Ads SDK internal (the AdListener wrapper), under the name the app calls it.
package app.core;

import com.google.android.gms.ads.AdListener;

public final class in {
    public final AdListener a;

    public in(AdListener listener) {
        a = listener;
    }
}
