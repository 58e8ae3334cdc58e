// Stand-in for the Google Mobile Ads SDK's internal logger: error logs under the "Ads" tag.
package com.google.android.gms.ads.internal.client;

import android.util.Log;

public final class AdsLog {
    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
