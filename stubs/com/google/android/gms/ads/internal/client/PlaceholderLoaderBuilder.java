// Stand-in for a Google Mobile Ads SDK internal: the placeholder a fallback native ad loader is built from when the real one cannot be.
package com.google.android.gms.ads.internal.client;

public final class PlaceholderLoaderBuilder {
}
