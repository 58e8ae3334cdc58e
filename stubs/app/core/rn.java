// Stand-in for a Google Mobile Ads SDK internal (the ad size / format; r() = the app-open format), under the name the app calls it.
package app.core;

public final class rn {
    public static rn r() {
        return new rn();
    }
}
