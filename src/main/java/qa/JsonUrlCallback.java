package qa;

import ads.overlay.d1_2;

import com.torteren.master.cleaner.booster.base.PhoneApp;

import db.p_2;

import ec.f_2;

import gc.a0_2;
import gc.b_2;
import gc.d_2;

import lb.q;

import org.json.JSONObject;

import rb.b0;

import sb.h_2;

import ta.k_2;

/**
 * Reads the body as JSON and passes back the text between the first "[\"" and the last "\"]".
 */
public final class JsonUrlCallback implements d_2<b0> {
    public final p_2<Boolean, String, k_2> callback;

    public JsonUrlCallback(p_2<? super Boolean, ? super String, k_2> callback) {
        this.callback = (p_2<Boolean, String, k_2>) callback;
    }

    @Override
    public void a(b_2<b0> call, a0_2<b0> response) {
        try {
            b0 body = response.b;
            f_2 source = body.j();
            String responseBody;
            try {
                // The source is closed on both paths: with the caught error on failure, or with
                // null after a successful read.
                responseBody = source.X(h_2.g(source, body.a()));
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    d1_2.g(source, e);
                }
            }
            d1_2.g(source, null);
            JSONObject jsonObject = new JSONObject(responseBody);
            // Pass back the first array entry of the JSON text without backslashes
            callback.i(true, jsonObject.toString().substring(q.z(jsonObject.toString(), "[\"", 0, false, 6) + 2, q.C(jsonObject.toString(), "\"]", 0, false, 6)).replace("\\", ""));

            PhoneApp.Companion companion = PhoneApp.Companion;
            jsonObject.toString().substring(q.z(jsonObject.toString(), "[\"", 0, false, 6) + 2, q.C(jsonObject.toString(), "\"]", 0, false, 6)).replace("\\", "");

        } catch (Throwable thrown) {
            // Passes parse and read errors on unchanged, without wrapping them, to whoever called
            // the callback.
            throw sneakyThrow(thrown);
        }

    }

    @Override
    public void b(b_2<b0> call, Throwable t) {
        t.toString();

        callback.i(false, t.toString());
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
