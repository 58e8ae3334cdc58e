// Stand-in: the Google Mobile Ads SDK's native ad under its other name; one type with a6.NativeAd.
package nativeads

typealias NativeAd = a6.NativeAd
