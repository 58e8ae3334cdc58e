// Stand-in for a Google Mobile Ads SDK internal (app-open ad options; the int is the orientation), under the name the app calls it.
package app.core;

public final class xn {
    public xn(int orientation) {
    }
}
