// Stand-in for a Google Mobile Ads SDK internal (the request converter: static a = the instance, a(ctx, req) = the request parcel), under the name the app calls it.
package app.core;

import android.content.Context;

public final class qn {
    public static final qn a = new qn();

    public Object a(Context context, vq request) {
        return request;
    }
}
