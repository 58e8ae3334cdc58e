package qa;

import com.torteren.master.cleaner.booster.base.PhoneApp;

import db.p_2;

import gc.a0_2;
import gc.b_2;
import gc.d_2;

import lb.q;

import rb.b0;

import ta.k_2;

/**
 * Same contract as the other URL callback: true with the URL part of the response text, or false
 * with the error text.
 */
public final class HttpUrlCallbackAlt implements d_2<b0> {
    public final p_2<Boolean, String, k_2> callback;

    public HttpUrlCallbackAlt(p_2<? super Boolean, ? super String, k_2> callback) {
        this.callback = (p_2<Boolean, String, k_2>) callback;
    }

    @Override
    public void a(b_2<b0> call, a0_2<b0> response) {
        PhoneApp.Companion companion = PhoneApp.Companion;
        response.toString();
        // Pass back the part of the response description that starts at the URL
        callback.i(true, response.toString().substring(q.z(response.toString(), "http", 0, false, 6), response.toString().length() - 1));
    }

    @Override
    public void b(b_2<b0> call, Throwable t) {
        t.toString();
        callback.i(false, t.toString());
    }
}
