package app.ui.click;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.torteren.master.cleaner.booster.R;
import com.torteren.master.cleaner.booster.activity.BigFileScanActivity;
import com.torteren.master.cleaner.booster.b.MasterAdBean;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import java.util.Objects;

import ads.preload.AdPreloader;
import ads.preload.AppUtils;
import app.core.uo0;

/**
 * Five-argument native-ad callback for the scan screen: loaded, id, ad, refresh flag and ad type.
 */
public final class BigFileScanAdCallback extends eb.g_2<kotlin.Unit> implements kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, kotlin.Unit> {

    public final BigFileScanActivity activity;

    @Override
    public final kotlin.Unit invoke(Object loaded, Object adId, Object ad, Object refresh, Object type) {
        boolean isLoaded = (Boolean) loaded;
        String id = (String) adId;
        a6.NativeAd nativeAd = (a6.NativeAd) ad;
        boolean isRefresh = (Boolean) refresh;
        String mType = (String) type;

        uo0.e(id, "id");
        uo0.e(mType, "mType");

        PhoneApp.Companion companion = PhoneApp.Companion;
        Object adBean = PhoneApp.masterAdList.get(17);
        uo0.d(adBean, "adList[17]");


        // The final branch binds the delivered ad only when the slot 17 ad is not allowed, the ad
        // loaded without refresh, the activity is resumed and the type matches slot 17.
        if (AppUtils.isAdAllowed((MasterAdBean) adBean) || !isLoaded ||
                isRefresh || !activity.isResumed ||
                !uo0.a(mType, PhoneApp.masterAdList.get(17).getAdName())) {

            int length = id.length();
            // The else branch runs for an empty id on a failed, non-refresh load of the slot 17
            // type; it falls back to the slot 12 ad if one is in the service map.
            if ((length == 0) || isLoaded || isRefresh ||
                    !uo0.a(mType, PhoneApp.masterAdList.get(17).getAdName())) {

                if (isRefresh) {
                    // On refresh, the view is rebound with no ad and slot 17 is reloaded only
                    // after a fallback was shown or the refreshed type is the one already bound.
                    if (activity.isCanceled || (activity.loadedAdName.length() > 0
                            && uo0.a(this.activity.loadedAdName, mType))) {


                        View view = activity.findCachedView(R.id.na_big_file_scan_native);
                        uo0.d(view, "na_big_file_scan_native");
                        AppUtils.bindBigNativeAd(activity, mType,
                                null, (NativeAdView) view);

                        AdPreloader adPreloader = AdPreloader.nullInstance;
                        AdPreloader.SingletonHolder singletonHolder = AdPreloader.SingletonHolder.nullInstance;
                        AdPreloader loader = AdPreloader.SingletonHolder.instance;
                        loader.loadNativeAd(activity, PhoneApp.masterAdList.get(17).getAdId1(),
                                PhoneApp.masterAdList.get(17), 1);
                    }
                }
            } else {
                Object adBean2 = PhoneApp.masterAdList.get(17);
                uo0.d(adBean2, "adList[17]");
                if (!AppUtils.isAdAllowed((MasterAdBean) adBean2) &&
                        PhoneApp.serviceMap.get(PhoneApp.masterAdList.get(12).getAdName()) != null) {

                    // isCanceled records that the fallback is showing, so a later refresh triggers
                    // a reload.
                    activity.isCanceled = true;
                    mType = PhoneApp.masterAdList.get(12).getAdName();
                    uo0.c(mType);
                    nativeAd = PhoneApp.serviceMap.get(PhoneApp.masterAdList.get(12).getAdName());

                    View view2 = this.activity.findCachedView(R.id.na_big_file_scan_native);
                    uo0.d(view2,
                            "na_big_file_scan_native");
                    AppUtils.bindBigNativeAd(activity, mType, nativeAd,
                            (NativeAdView) view2);
                }
            }
        } else {

            BigFileScanActivity scanActivity = this.activity;
            Objects.requireNonNull(scanActivity);
            // Stores the bound type so a later refresh can be matched against it.
            scanActivity.loadedAdName = mType;

            // Throws if a successful load delivered a null ad.
            uo0.c(nativeAd);
            View view3 = activity.findCachedView(R.id.na_big_file_scan_native);
            uo0.d(view3, "na_big_file_scan_native");
            AppUtils.bindBigNativeAd(activity, mType, nativeAd,
                    (NativeAdView) view3);
        }

        return ta.k_2.a;
    }

    public BigFileScanAdCallback(BigFileScanActivity activity) {
        super(5);
        this.activity = activity;
    }
}
