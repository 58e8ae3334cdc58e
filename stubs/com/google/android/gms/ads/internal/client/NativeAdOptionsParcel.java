// Stand-in for a Google Mobile Ads SDK internal: the native ad options as the loader builder takes them.
package com.google.android.gms.ads.internal.client;

public final class NativeAdOptionsParcel {
    public NativeAdOptionsParcel(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, Object videoOptions, boolean requestCustomMuteThisAd, int mediaAspectRatio) {
    }
}
