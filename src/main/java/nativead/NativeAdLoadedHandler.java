/*
 * Turns a finished native ad request into shared state for the screens. The bean, slot index and
 * unit id are fixed at construction and name and label the result. The screens hear of it only
 * through static listeners held by AdPreloader, and each is skipped while null. The main and TKL
 * slots get six-argument listeners with an extra "c" argument; every other name goes to the
 * five-argument adLoadListener.
 */
package nativead;

import com.torteren.master.cleaner.booster.b.MasterAdBean;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import ads.preload.AdPreloader;
import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receives a loaded native ad: stores it under the bean's name before the screens are told, clears the loading
 * flag and records the load time, then notifies the listener chosen by the ad's name, as NativeAdLoadCallback does.
 */
public final class NativeAdLoadedHandler implements NativeAd.OnNativeAdLoadedListener {

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        PhoneApp.nativeAdMap.put(bean.getAdName(), ad);
        AdPreloader.loadingFlags.put(bean.getAdName(), false);
        AdPreloader.lastLoadTimes.put(bean.getAdName(), System.currentTimeMillis());
        if (Intrinsics.areEqual(bean.getAdName(), "masterMainNative")) {
            Function6 mainListener = AdPreloader.mainNativeListener;
            if (mainListener != null) {
                mainListener.invoke(true, adUnitId != null ? adUnitId : "", ad, false, "c", bean.getAdName());
            }
        } else if (Intrinsics.areEqual(bean.getAdName(), "masterTKLNative")) {
            Function6 tklListener = AdPreloader.tklNativeListener;
            if (tklListener != null) {
                tklListener.invoke(true, adUnitId != null ? adUnitId : "", ad, false, "c", bean.getAdName());
            }
        } else {
            Function5 listener = AdPreloader.adLoadListener;
            if (listener != null) {
                // The fourth argument, false, is the one AdLayerTest's listener calls clicked; a
                // null unit id goes out as an empty string.
                listener.invoke(true, adUnitId != null ? adUnitId : "", ad, false, bean.getAdName());
            }
        }
    }

    public NativeAdLoadedHandler(MasterAdBean adBean, int index, String unitId) {
        bean = adBean;
        adIndex = index;
        adUnitId = unitId;
    }

    public final MasterAdBean bean;
    public final int adIndex;
    public final String adUnitId;
}
