package app.home;

import android.widget.TextView;

import com.torteren.master.cleaner.booster.R;

import app.core.uo0;

/**
 * Single-step coroutine; every label is looked up again and skipped when null, because the view
 * may be destroyed by the time it runs.
 */
@za.e_2(c = "com.torteren.master.cleaner.booster.fragment.HomeFragment$homeSetAnima$1$onAnimationEnd$1", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
public final class PopAnimCoroutine extends za.h_2 implements db.p_2 {
    public final HomeFragment fragment;

    public PopAnimCoroutine(HomeFragment fragment, xa.d_2<? super PopAnimCoroutine> continuation) {
        super(2, (xa.d_2) continuation);
        this.fragment = fragment;
    }

    @Override
    public final xa.d_2<ta.k_2> a(Object obj, xa.d_2<?> continuation) {
        // Builds a fresh instance per start so each run has its own continuation.
        return (xa.d_2<ta.k_2>) (xa.d_2) new PopAnimCoroutine(this.fragment, (xa.d_2) continuation);
    }

    @Override
    public Object i(Object obj, Object obj2) {
        return ((PopAnimCoroutine) a(obj, (xa.d_2) obj2)).m(ta.k_2.a);
    }

    @Override
    public final Object m(Object obj) {
        // Throws a stored failure before any view is touched.
        a7.a1_2.c(obj);
        if (((TextView) this.fragment.findCachedView(R.id.tv_pop_junk)) != null) {
            HomeFragment fragment = this.fragment;
            TextView textView = (TextView) fragment.findCachedView(R.id.tv_pop_junk);
            uo0.d(textView, "tv_pop_junk");
            // Junk and cooler bob in one phase, boost and battery in the opposite phase, so
            // neighbouring labels move against each other.
            HomeFragment.animateTranslationY(fragment, textView, -5.0f, 5.0f, -5.0f);
            ((TextView) this.fragment.findCachedView(R.id.tv_pop_junk)).setText(this.fragment.junkSize + " MB");
        }
        if (((TextView) this.fragment.findCachedView(R.id.tv_pop_boost)) != null) {
            HomeFragment fragment = this.fragment;
            TextView textView = (TextView) fragment.findCachedView(R.id.tv_pop_boost);
            uo0.d(textView, "tv_pop_boost");
            HomeFragment.animateTranslationY(fragment, textView, 5.0f, -5.0f, 5.0f);
            ((TextView) this.fragment.findCachedView(R.id.tv_pop_boost)).setText(this.fragment.boostPercent + " %");
        }
        if (((TextView) this.fragment.findCachedView(R.id.tv_pop_battery)) != null) {
            HomeFragment fragment = this.fragment;
            TextView textView = (TextView) fragment.findCachedView(R.id.tv_pop_battery);
            uo0.d(textView, "tv_pop_battery");
            HomeFragment.animateTranslationY(fragment, textView, 5.0f, -5.0f, 5.0f);
            ((TextView) this.fragment.findCachedView(R.id.tv_pop_battery)).setText(this.fragment.batteryValue + " Mins");
        }
        if (((TextView) this.fragment.findCachedView(R.id.tv_pop_cooler)) != null) {
            HomeFragment fragment = this.fragment;
            TextView textView = (TextView) fragment.findCachedView(R.id.tv_pop_cooler);
            uo0.d(textView, "tv_pop_cooler");
            HomeFragment.animateTranslationY(fragment, textView, -5.0f, 5.0f, -5.0f);
            ((TextView) this.fragment.findCachedView(R.id.tv_pop_cooler)).setText(this.fragment.cpuTemperature + " ℃");
        }
        // Returns the unit value since this step produces no result.
        return ta.k_2.a;
    }
}
