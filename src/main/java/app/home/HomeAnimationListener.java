/*
 * Reacts to the end of a home-screen animation by switching the top area to the junk-found look
 * and then launching PopAnimCoroutine to animate and fill the pop-up labels. The start and repeat
 * callbacks do nothing. When the fragment shows its protected state, the end callback does nothing
 * either.
 */
package app.home;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.torteren.master.cleaner.booster.R;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HomeAnimationListener implements Animation.AnimationListener {
    public final HomeFragment fragment;

    public HomeAnimationListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // When showsProtectedState is true, the whole update is skipped, including the coroutine
        // launch.
        if (!fragment.showsProtectedState) {
            // Each view is looked up and null-checked before use, so a layout without that view
            // skips the block instead of throwing.
            if (fragment.findCachedView(R.id.cl_layout_junk) != null) {
                fragment.findCachedView(R.id.cl_layout_junk).setVisibility(View.VISIBLE);
                ((TextView) fragment.findCachedView(R.id.tv_layout_junk_num)).setText(String.valueOf(fragment.junkSize));
                // The red background image and red title colour are set together with showing the
                // junk count.
                fragment.findCachedView(R.id.iv_home_top_robot_bg).setBackgroundResource(R.mipmap.home_top_red_e_bg);
                fragment.findCachedView(R.id.iv_home_title_robot_bg).setBackgroundColor(fragment.getResources().getColor(R.color.color_EC534E));
            }
            if (fragment.findCachedView(R.id.cl_home_top_layout) != null) {
                fragment.findCachedView(R.id.cl_home_top_layout).setVisibility(View.INVISIBLE);
            }

            // Launched in the fragment's lifecycle scope, so the pop-up work is cancelled when
            // that lifecycle ends; no extra coroutine context is added.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PopAnimCoroutine(fragment, null));
        }
    }
}
