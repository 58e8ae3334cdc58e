// Stand-in for a Google Mobile Ads SDK internal: the builder of an ad request, with its test device ids.
package com.google.android.gms.ads.internal.client;

import java.util.HashSet;

public final class InternalAdRequestBuilder {
    public final HashSet<String> testDeviceIds = new HashSet<>();
}
