package app.home;

import ads.preload.AdPreloader;

import androidx.fragment.app.FragmentActivity;

import com.torteren.master.cleaner.booster.base.PhoneApp;

/**
 * Coroutine that preloads the tool kit interstitial ad.
 */
@za.e_2(c = "com.torteren.master.cleaner.booster.fragment.ToolKitFragment$requestLoadAd$1", f = "ToolKitFragment.kt", l = {}, m = "invokeSuspend")
public final class ToolKitAdLoader extends za.h_2 implements db.p_2 {
    public final ToolKitFragment fragment;

    public ToolKitAdLoader(ToolKitFragment fragment, xa.d_2<? super ToolKitAdLoader> continuation) {
        super(2, (xa.d_2) continuation);
        this.fragment = fragment;
    }

    @Override
    public final xa.d_2<ta.k_2> a(Object obj, xa.d_2<?> continuation) {
        return (xa.d_2<ta.k_2>) (xa.d_2) new ToolKitAdLoader(this.fragment, (xa.d_2) continuation);
    }

    @Override
    public Object i(Object obj, Object obj2) {
        return ((ToolKitAdLoader) a(obj, (xa.d_2) obj2)).m(ta.k_2.a);
    }

    @Override
    public final Object m(Object obj) {
        // Throws any stored failure before the load starts.
        a7.a1_2.c(obj);
        AdPreloader.SingletonHolder holder = AdPreloader.SingletonHolder.nullInstance;
        AdPreloader preloader = AdPreloader.SingletonHolder.instance;
        FragmentActivity activity = this.fragment.requireActivity();
        // Relies on the ad list having at least 16 entries; the same entry supplies both the id
        // and its settings.
        String adId1 = PhoneApp.masterAdList.get(15).getAdId1();
        // requireActivity throws if the fragment has lost its activity before this step runs.
        preloader.loadInterstitialAd(activity, adId1, PhoneApp.masterAdList.get(15), 1);
        return ta.k_2.a;
    }
}
