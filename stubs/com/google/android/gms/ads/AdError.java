// Stand-in for the Google Mobile Ads SDK's AdError (com.google.android.gms.ads.AdError).
package com.google.android.gms.ads;

public class AdError {
}
