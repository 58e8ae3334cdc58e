// Stand-in: shell of a Google Mobile Ads SDK internal type; only the members the library pieces name.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.CloseListener;
import app.core.Pausable;
import config.AdConfig;

public final class AdOverlayInfoParcel implements Parcelable {
    public AdConfig v;
    public CloseListener w;
    public Object x;
    public AdWebView y;
    public Object D;
    public int F;
    public VersionInfo H;
    public Pausable T;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public interface AdWebView {
        Activity n();
    }

    public static final class VersionInfo {
        public boolean y;
    }
}
