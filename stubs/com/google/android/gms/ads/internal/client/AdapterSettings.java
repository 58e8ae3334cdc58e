// Stand-in for a Google Mobile Ads SDK internal: the adapter settings the loader factories take.
package com.google.android.gms.ads.internal.client;

public final class AdapterSettings {
}
