// Stand-in for a Google Mobile Ads SDK internal: a built ad request.
package com.google.android.gms.ads.internal.client;

public final class InternalAdRequest {
    public InternalAdRequest(InternalAdRequestBuilder builder) {
    }
}
