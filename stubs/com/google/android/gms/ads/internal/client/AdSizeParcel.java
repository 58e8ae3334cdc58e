// Stand-in for a Google Mobile Ads SDK internal: the ad size / format a loader is made for (appOpen gives the app-open format).
package com.google.android.gms.ads.internal.client;

public final class AdSizeParcel {
    public static AdSizeParcel appOpen() {
        return new AdSizeParcel();
    }
}
