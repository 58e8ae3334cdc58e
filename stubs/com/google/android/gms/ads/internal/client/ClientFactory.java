// Stand-in for a Google Mobile Ads SDK internal: the client factory the loader factories take.
package com.google.android.gms.ads.internal.client;

public final class ClientFactory {
}
