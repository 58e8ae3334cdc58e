// Stand-in: shell of a Firebase measurement SDK internal type; only the members the library pieces name.
package app.core;

public final class PostRunnable implements Runnable {
    public PostRunnable(ads.overlay.DelayedPoster poster, ads.overlay.RuntimeContext host, int kind) {
    }

    @Override
    public void run() {
    }
}
