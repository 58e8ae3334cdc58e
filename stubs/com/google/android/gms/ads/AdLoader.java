// Stand-in for the Google Mobile Ads SDK's AdLoader (com.google.android.gms.ads.AdLoader) as the app builds it by hand:
// the request converter, the context, and the SDK-internal loader whose loadAd(request) starts the load.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.AdRequestConverter;
import com.google.android.gms.ads.internal.client.NativeAdLoader;

public class AdLoader {
    public final AdRequestConverter requestConverter;
    public final Context context;
    public final NativeAdLoader loader;

    public AdLoader(Context context, NativeAdLoader loader, AdRequestConverter converter) {
        requestConverter = converter;
        this.context = context;
        this.loader = loader;
    }
}
