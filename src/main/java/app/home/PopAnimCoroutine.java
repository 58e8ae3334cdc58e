/*
 * Coroutine body run when the home animation ends. It starts a floating animation on each of the
 * four pop-up labels and writes the fragment's junk size, boost percentage, battery time and CPU
 * temperature into them with their units. create and invoke build a fresh instance bound to the
 * same fragment and run it at once. invokeSuspend finishes in one pass with no suspension points.
 * A label missing from the layout is skipped on its own.
 */
package app.home;

import android.widget.TextView;

import com.torteren.master.cleaner.booster.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.torteren.master.cleaner.booster.fragment.HomeFragment$homeSetAnima$1$onAnimationEnd$1", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
public final class PopAnimCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    public PopAnimCoroutine(HomeFragment fragment, kotlin.coroutines.Continuation<? super PopAnimCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // Each start gets a new instance with its own continuation; the scope argument is not
        // used.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new PopAnimCoroutine(this.fragment, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Runs the body directly, with Unit as the resumed result.
        return ((PopAnimCoroutine) (kotlin.coroutines.Continuation) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(result);
        if (this.fragment.findCachedView(R.id.tv_pop_junk) != null) {
            TextView textView = (TextView) fragment.findCachedView(R.id.tv_pop_junk);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_pop_junk");
            // The junk and cooler labels move -5, 5, -5, while the boost and battery labels move
            // 5, -5, 5, so the two pairs float opposite in sign.
            HomeFragment.animateTranslationY(fragment, textView, -5.0f, 5.0f, -5.0f);
            ((TextView) this.fragment.findCachedView(R.id.tv_pop_junk)).setText(this.fragment.junkSize + " MB");
        }
        if (this.fragment.findCachedView(R.id.tv_pop_boost) != null) {
            TextView textView = (TextView) fragment.findCachedView(R.id.tv_pop_boost);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_pop_boost");
            // The text is plain concatenation, so a boostPercent of 60 shows as 60 %.
            HomeFragment.animateTranslationY(fragment, textView, 5.0f, -5.0f, 5.0f);
            ((TextView) this.fragment.findCachedView(R.id.tv_pop_boost)).setText(this.fragment.boostPercent + " %");
        }
        if (this.fragment.findCachedView(R.id.tv_pop_battery) != null) {
            TextView textView = (TextView) fragment.findCachedView(R.id.tv_pop_battery);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_pop_battery");
            // A batteryValue of 45 shows as 45 Mins.
            HomeFragment.animateTranslationY(fragment, textView, 5.0f, -5.0f, 5.0f);
            ((TextView) this.fragment.findCachedView(R.id.tv_pop_battery)).setText(this.fragment.batteryValue + " Mins");
        }
        if (this.fragment.findCachedView(R.id.tv_pop_cooler) != null) {
            TextView textView = (TextView) fragment.findCachedView(R.id.tv_pop_cooler);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_pop_cooler");
            // A cpuTemperature of 38 shows as 38 ℃.
            HomeFragment.animateTranslationY(fragment, textView, -5.0f, 5.0f, -5.0f);
            ((TextView) this.fragment.findCachedView(R.id.tv_pop_cooler)).setText(this.fragment.cpuTemperature + " ℃");
        }
        return Unit.INSTANCE;
    }
}
