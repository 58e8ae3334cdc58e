// Stand-in for a Google Mobile Ads SDK internal: the factory of native ad loader builders (create gives the builder).
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public final class NativeAdLoaderBuilderFactory {
    private final String adUnitId;

    public NativeAdLoaderBuilderFactory(ClientFactory clientFactory, Context context, String adUnitId, AdapterSettings settings) {
        this.adUnitId = adUnitId;
    }

    public Object create(Context context, boolean remote) {
        return new NativeAdLoaderBuilder(adUnitId);
    }
}
