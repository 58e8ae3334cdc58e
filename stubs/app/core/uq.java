// Stand-in for a Google Mobile Ads SDK internal (the request builder; d = test device ids), under the name the app calls it.
package app.core;

import java.util.HashSet;

public final class uq {
    public final HashSet<String> d = new HashSet<>();
}
