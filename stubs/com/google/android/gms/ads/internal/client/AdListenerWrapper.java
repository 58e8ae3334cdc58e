// Stand-in for a Google Mobile Ads SDK internal: the wrapper the native ad loader builder takes the AdListener in.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.AdListener;

public final class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}
