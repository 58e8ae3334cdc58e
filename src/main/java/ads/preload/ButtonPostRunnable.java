package ads.preload;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * Posted on a result card's "go" button once it is laid out: a gentle endless pulse that draws the eye to it.
 */
public final class ButtonPostRunnable implements Runnable {
    public final TextView go;

    public ButtonPostRunnable(TextView go) {
        this.go = go;
    }

    @Override
    public void run() {
        // Each half-cycle takes 600 ms and REVERSE scales back down, so one full pulse, 1 to 1.1
        // to 1, lasts 1.2 s.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(go,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.1f));
        animator.setDuration(600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }
}
