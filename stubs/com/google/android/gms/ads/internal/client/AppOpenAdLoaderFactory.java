// Stand-in for a Google Mobile Ads SDK internal: the factory of app-open ad loaders (create gives the loader).
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public final class AppOpenAdLoaderFactory {

    public AppOpenAdLoaderFactory(ClientFactory clientFactory, Context context, AdSizeParcel format, String adUnitId, AdapterSettings settings) {
    }

    public Object create(Context context, boolean remote) {
        return new AppOpenAdLoader();
    }
}
