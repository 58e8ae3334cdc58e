// Stand-in for the Google Mobile Ads SDK's internal logger, under the name the app calls it: j/k log an error, a is the logger.
package v5;

import android.util.Log;

import app.core.xm0;

public final class g1_2 {
    public static final xm0 a = new xm0();

    public static void j(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void k(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
