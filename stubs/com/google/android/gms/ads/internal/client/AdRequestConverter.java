// Stand-in for a Google Mobile Ads SDK internal: the converter of a built ad request into the parcel a loader loads.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public final class AdRequestConverter {
    public static final AdRequestConverter INSTANCE = new AdRequestConverter();

    public Object convert(Context context, InternalAdRequest request) {
        return request;
    }
}
