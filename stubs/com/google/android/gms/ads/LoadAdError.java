// Stand-in for the Google Mobile Ads SDK's LoadAdError (com.google.android.gms.ads.LoadAdError).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
