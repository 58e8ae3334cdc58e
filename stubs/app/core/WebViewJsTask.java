// Stand-in: shell of an OMID SDK internal type; only the members the library pieces name.
package app.core;

import android.webkit.WebView;

public final class WebViewJsTask implements Runnable {
    public WebViewJsTask(WebView view, String script, int kind, Object extra) {
    }

    @Override
    public void run() {
    }
}
