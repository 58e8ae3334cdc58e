// Stand-in for a Google Mobile Ads SDK internal (native ad options), under the name the app calls it.
package app.core;

public final class mu {
    public mu(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, Object videoOptions, boolean requestCustomMuteThisAd, int mediaAspectRatio) {
    }
}
