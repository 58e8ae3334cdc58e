/*
 * Handles native-ad results for the big-file scan screen's native ad view, keyed to masterAdList
 * entry 17. A fresh, matching, uncapped load while the screen is resumed is bound to the view, and
 * its name is stored in loadedAdName. A failed matching load falls back to a cached native ad from
 * entry 12. A refresh of the shown ad rebinds the view with no ad and requests another load. The
 * activity's fallbackAdShown and loadedAdName carry state between calls.
 */
package app.ui.click;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.torteren.master.cleaner.booster.R;
import com.torteren.master.cleaner.booster.activity.BigFileScanActivity;
import com.torteren.master.cleaner.booster.b.MasterAdBean;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import java.util.Objects;

import ads.preload.AdPreloader;
import ads.preload.AppUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BigFileScanAdCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Unit> {

    public final BigFileScanActivity activity;

    @Override
    public final Unit invoke(Object loaded, Object adId, Object ad, Object refresh, Object type) {
        boolean isLoaded = (Boolean) loaded;
        String id = (String) adId;
        NativeAd nativeAd = (NativeAd) ad;
        boolean isRefresh = (Boolean) refresh;
        String mType = (String) type;

        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(mType, "mType");

        MasterAdBean adBean = PhoneApp.masterAdList.get(17);
        Intrinsics.checkNotNullExpressionValue(adBean, "adList[17]");


        // Any failed condition leads below; the direct bind needs an uncapped slot, a successful
        // fresh load, a resumed screen and a type equal to entry 17's ad name.
        if (AppUtils.isAdCapped(adBean) || !isLoaded ||
                isRefresh || !activity.isResumed ||
                !Intrinsics.areEqual(mType, PhoneApp.masterAdList.get(17).getAdName())) {

            int length = id.length();
            // The else branch is reached only for a failed, non-refresh load of entry 17 with a
            // non-empty id; every other case is handled here and acts only on refresh.
            if ((length == 0) || isLoaded || isRefresh ||
                    !Intrinsics.areEqual(mType, PhoneApp.masterAdList.get(17).getAdName())) {

                if (isRefresh) {
                    // An empty loadedAdName never matches, so before any successful bind only a
                    // shown fallback triggers the reload.
                    if (activity.fallbackAdShown || (activity.loadedAdName.length() > 0
                            && Intrinsics.areEqual(this.activity.loadedAdName, mType))) {


                        View view = activity.findCachedView(R.id.na_big_file_scan_native);
                        Intrinsics.checkNotNullExpressionValue(view, "na_big_file_scan_native");
                        // Rebinds with no ad, then requests a new native ad for entry 17 using its
                        // getAdId1 value.
                        AppUtils.bindNativeAd(activity, mType,
                                null, (NativeAdView) view);

                        AdPreloader loader = AdPreloader.getInstance();
                        loader.loadNativeAd(activity, PhoneApp.masterAdList.get(17).getAdId1(),
                                PhoneApp.masterAdList.get(17), 1);
                    }
                }
            } else {
                MasterAdBean adBean2 = PhoneApp.masterAdList.get(17);
                Intrinsics.checkNotNullExpressionValue(adBean2, "adList[17]");
                // Without an uncapped entry 17 or a cached ad under entry 12's name, a failed load
                // leaves the view untouched.
                if (!AppUtils.isAdCapped(adBean2) &&
                        PhoneApp.nativeAdMap.get(PhoneApp.masterAdList.get(12).getAdName()) != null) {

                    // fallbackAdShown records that the fallback is showing, so a later refresh triggers
                    // a reload.
                    activity.fallbackAdShown = true;
                    mType = PhoneApp.masterAdList.get(12).getAdName();
                    Intrinsics.checkNotNull(mType);
                    nativeAd = PhoneApp.nativeAdMap.get(PhoneApp.masterAdList.get(12).getAdName());

                    View view2 = this.activity.findCachedView(R.id.na_big_file_scan_native);
                    Intrinsics.checkNotNullExpressionValue(view2,
                            "na_big_file_scan_native");
                    AppUtils.bindNativeAd(activity, mType, nativeAd,
                            (NativeAdView) view2);
                }
            }
        } else {

            BigFileScanActivity scanActivity = this.activity;
            Objects.requireNonNull(scanActivity);
            // Lets a later refresh under this same name pass the reload check above.
            scanActivity.loadedAdName = mType;

            // A successful load must carry a NativeAd; null throws here before binding.
            Intrinsics.checkNotNull(nativeAd);
            View view3 = activity.findCachedView(R.id.na_big_file_scan_native);
            Intrinsics.checkNotNullExpressionValue(view3, "na_big_file_scan_native");
            AppUtils.bindNativeAd(activity, mType, nativeAd,
                    (NativeAdView) view3);
        }

        return Unit.INSTANCE;
    }

    public BigFileScanAdCallback(BigFileScanActivity activity) {
        super(5);
        this.activity = activity;
    }
}
