package app.ui.click;

import com.torteren.master.cleaner.booster.base.PhoneApp;

import kotlin.jvm.functions.Function2;
import eb.g_2;
import app.core.uo0;
import ta.k_2;

/**
 * Shared stateless callback; it stores the URL only when loading reported success.
 */
final public class ReferrerUrlCallback extends g_2<kotlin.Unit> implements Function2<Object, Object, kotlin.Unit> {
    public static final ReferrerUrlCallback INSTANCE = new ReferrerUrlCallback();

    public ReferrerUrlCallback() {
        super(2);
    }

    @Override
    public final kotlin.Unit invoke(Object loaded, Object urlArg) {
        boolean booleanValue = ((Boolean) loaded).booleanValue();
        String url = (String) urlArg;
        // Throws if the URL is null, even on a failed load.
        uo0.e(url, "url");
        // A failed load leaves the stored callbackUrl as it was.
        if (booleanValue) {
            PhoneApp.Companion companion = PhoneApp.Companion;
            PhoneApp.callbackUrl = url;
        }
        return k_2.a;
    }
}
