// Stand-in for the Google Mobile Ads SDK's internal logger, under the name the app calls it: j/k log an error.
package v5;

import android.util.Log;

public final class g1_2 {
    public static void j(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void k(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
