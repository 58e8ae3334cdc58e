// Stand-in for a Google Mobile Ads SDK internal (a built ad request), under the name the app calls it.
package app.core;

public final class vq {
    public vq(uq builder) {
    }
}
