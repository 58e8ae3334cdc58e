/*
 * Runs a task on the main thread after a delay, and each instance has at most one pending post
 * because schedule always cancels first. All instances share one lazily created main-looper
 * handler. scheduledAt holds the clock time of the last schedule, and cancel resets it to 0.
 */
package ads.overlay;

import android.os.Handler;

import java.util.Objects;

public abstract class DelayedPoster {

    public static volatile Handler mainHandler;

    public final RuntimeContext host;
    public final Runnable postTask;
    public volatile long scheduledAt;

    public final Handler getHandler() {
        if (mainHandler != null) {
            return mainHandler;
        }

        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second null check under the lock stops two threads from each building a handler.
        synchronized (DelayedPoster.class) {
            if (mainHandler == null) {
                mainHandler = new measurement.MainLooperHandler(host.getContext().getMainLooper());

            }
            return mainHandler;
        }
    }

    public DelayedPoster(RuntimeContext host) {
        Objects.requireNonNull(host, "null reference");
        this.host = host;
        this.postTask = new app.core.PostRunnable(this, host, 1);
    }

    public abstract void run();

    public final void schedule(long timeFromNowInMillis) {
        cancel();
        // A negative delay only cancels, leaving scheduledAt at 0.
        if (timeFromNowInMillis >= 0) {
            this.scheduledAt = host.getClock().currentTimeMillis();
            if (!getHandler().postDelayed(postTask, timeFromNowInMillis)) {
                host.getLogger().errorLog.log("Failed to schedule delayed post. time", timeFromNowInMillis);
            }
        }
    }

    public final void cancel() {
        this.scheduledAt = 0;
        getHandler().removeCallbacks(postTask);
    }
}
