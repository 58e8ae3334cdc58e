// Stand-in for the Google Mobile Ads SDK's AdLoader (com.google.android.gms.ads.AdLoader) as the app builds it by hand:
// a = request converter, b = context, c = the SDK-internal loader that W1(request) starts.
package com.google.android.gms.ads;

import android.content.Context;

import app.core.er;
import app.core.qn;

public class AdLoader {
    public final qn a;
    public final Context b;
    public final er c;

    public AdLoader(Context context, er loader, qn converter) {
        a = converter;
        b = context;
        c = loader;
    }
}
