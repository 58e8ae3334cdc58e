// Stand-in for the Google Mobile Ads SDK's AdRequest (com.google.android.gms.ads.AdRequest), under the name the app calls it.
package o5;

public class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
