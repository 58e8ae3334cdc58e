/*
 * Coroutine body for the tool kit screen that asks the shared AdPreloader to load an interstitial
 * ad for the fragment's activity. It uses the entry at index 15 of PhoneApp.masterAdList and that
 * entry's first ad id. create and invoke build a fresh instance bound to the same fragment and run
 * it with Unit. The body finishes in one pass with no suspension points.
 */
package app.home;

import ads.preload.AdPreloader;

import androidx.fragment.app.FragmentActivity;

import com.torteren.master.cleaner.booster.base.PhoneApp;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.torteren.master.cleaner.booster.fragment.ToolKitFragment$requestLoadAd$1", f = "ToolKitFragment.kt", l = {}, m = "invokeSuspend")
public final class ToolKitAdLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ToolKitFragment fragment;

    public ToolKitAdLoader(ToolKitFragment fragment, kotlin.coroutines.Continuation<? super ToolKitAdLoader> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ToolKitAdLoader(this.fragment, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ToolKitAdLoader) (kotlin.coroutines.Continuation) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before any ad work starts.
        ResultKt.throwOnFailure(result);
        AdPreloader preloader = AdPreloader.getInstance();
        // requireActivity throws if the fragment has detached before the coroutine body runs.
        FragmentActivity activity = this.fragment.requireActivity();
        String adId1 = PhoneApp.masterAdList.get(15).getAdId1();
        // The entry's id and the whole entry are both passed, so they come from the same list
        // position.
        preloader.loadInterstitialAd(activity, adId1, PhoneApp.masterAdList.get(15), 1);
        return Unit.INSTANCE;
    }
}
