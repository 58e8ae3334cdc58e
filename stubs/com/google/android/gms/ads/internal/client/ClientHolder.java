// Stand-in for a Google Mobile Ads SDK internal: the holder of the client factory.
package com.google.android.gms.ads.internal.client;

public final class ClientHolder {
    public static final ClientHolder INSTANCE = new ClientHolder();
    public final ClientFactory clientFactory = new ClientFactory();
}
