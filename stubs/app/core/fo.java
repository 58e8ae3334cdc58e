// Stand-in for a Google Mobile Ads SDK internal (the app-open ad loader factory), under the name the app calls it.
package app.core;

import android.content.Context;

public final class fo {

    public fo(ko clientFactory, Context context, rn format, String adUnitId, n10 settings) {
    }

    public Object d(Context context, boolean remote) {
        return new hp();
    }
}
