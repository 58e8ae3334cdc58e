// Stand-in for a Google Mobile Ads SDK internal (the native ad loader builder factory), under the name the app calls it.
package app.core;

import android.content.Context;

public final class io {
    private final String adUnitId;

    public io(ko clientFactory, Context context, String adUnitId, n10 settings) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new dp(adUnitId);
    }
}
