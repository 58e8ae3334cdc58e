// Stand-in for the Google Mobile Ads SDK's AdRequest (com.google.android.gms.ads.AdRequest).
package com.google.android.gms.ads;

public class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
