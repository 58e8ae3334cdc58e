// Stand-in for a Google Mobile Ads SDK internal: the app-open ad options as the loader takes them (the int is the orientation).
package com.google.android.gms.ads.internal.client;

public final class AppOpenAdOptionsParcel {
    public AppOpenAdOptionsParcel(int orientation) {
    }
}
