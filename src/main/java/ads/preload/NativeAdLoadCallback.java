/*
 * Listens to the native ad loader built in AdPreloader.loadNativeAd and handles its clicks and
 * load failures, while loaded ads go to NativeAdLoadedHandler. Both events are routed by ad name:
 * "masterMainNative" goes to mainNativeListener, "masterTKLNative" to tklNativeListener, and any
 * other name to adLoadListener. A failure first clears the loading flag and the nativeAdMap entry,
 * then retries with the bean's second and third ad unit ids before reporting. The listeners are
 * static fields of AdPreloader, so the one most recently assigned receives the event, and a null
 * listener means the event is dropped.
 */
package ads.preload;

import ads.overlay.PowerPrefs;

import android.content.Context;

import com.torteren.master.cleaner.booster.b.MasterAdBean;
import com.torteren.master.cleaner.booster.base.PhoneApp;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoadCallback extends AdListener {
    @Override
    public void onAdClicked() {
         PowerPrefs.incrementClickCount(bean!=null?bean.getAdName():null);
        // Clicks are counted under the ad's own name and under entry 0, as in the full-screen
        // callbacks.
        PowerPrefs.incrementClickCount(PhoneApp.masterAdList.get(0).getAdName());

        // bean must be non-null here, since getAdName() is called on it directly.
        if (Intrinsics.areEqual(bean.getAdName(),"masterMainNative")){

            Function6 mainListener = AdPreloader.mainNativeListener;
            if (mainListener != null) {
                // The click report passes true twice, the unit id or "", no native ad, the string
                // "c" and the ad name.
                mainListener.invoke(true, adUnitId != null ? adUnitId : "",
                        null,
                        true, "c",
                        bean!=null?bean.getAdName():null);
            }

        } else if (Intrinsics.areEqual(bean.getAdName(),"masterTKLNative")){

            Function6 tklListener = AdPreloader.tklNativeListener;

            if (tklListener != null) {
                tklListener.invoke(true, adUnitId != null ? adUnitId : "",
                        null,
                        true, "c",
                        bean!=null?bean.getAdName():null);
            }

        }else {
            Function5 listener = AdPreloader.adLoadListener;

            if (listener != null) {
                listener.invoke(true, adUnitId != null ? adUnitId : "", null,
                        true,bean!=null?bean.getAdName():null
                );
            }
        }
    }
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Intrinsics.checkNotNullParameter(error, "p0");
        // The flag is cleared first because loadNativeAd skips any name whose flag is true.
        AdPreloader.loadingFlags.put(bean!=null?bean.getAdName():null,false);
        PhoneApp.nativeAdMap.put(bean!=null?bean.getAdName():null,null);
        // Example: a failure at index 1 loads getAdId2() with index 2, a failure there loads
        // getAdId3() with index 3, and a failure at 3 falls to default and reports. loadNativeAd
        // passes a null id on as "".
        switch (adIndex) {
            case 1: {
                preloader.loadNativeAd(context,bean.getAdId2(), bean,2);
                break;
            }
            case 2: {
                preloader.loadNativeAd(context,bean.getAdId3(), bean,3);
                break;
            }
            default:
                if (Intrinsics.areEqual(bean.getAdName(),"masterMainNative")){

                    Function6 mainListener = AdPreloader.mainNativeListener;
                    if (mainListener != null) {
                        mainListener.invoke(false, adUnitId != null ? adUnitId : "",
                                null,
                                false, "c",
                                bean!=null?bean.getAdName():null);
                    }
                    // break ends the switch after reporting; the last branch reaches the end of
                    // the switch on its own.
                    break;

                }else if (Intrinsics.areEqual(bean.getAdName(),"masterTKLNative")){

                    Function6 tklListener = AdPreloader.tklNativeListener;

                    if (tklListener != null) {
                        tklListener.invoke(false, adUnitId != null ? adUnitId : "",
                                null,
                                false, "c",
                                bean!=null?bean.getAdName():null);
                    }
                    break;

                }else {
                    Function5 listener = AdPreloader.adLoadListener;

                    if (listener != null) {
                        // Failure reports pass false where the click report passes true.
                        listener.invoke(false, adUnitId != null ? adUnitId : "", null,
                                false,bean!=null?bean.getAdName():null
                        );
                    }
                }
        }
    }
    public NativeAdLoadCallback(MasterAdBean adBean, int index, String unitId,AdPreloader adPreloader,Context loadContext) {

        bean=adBean;
        adIndex=index;
        adUnitId=unitId;
        preloader=adPreloader;
        context=loadContext;
    }
    public final AdPreloader preloader;
    public final MasterAdBean bean;
    public final int adIndex;
    public final String adUnitId;
    public final Context context;



}
