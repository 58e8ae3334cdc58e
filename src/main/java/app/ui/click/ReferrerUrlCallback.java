/*
 * Stateless Function2 singleton that stores url into PhoneApp.callbackUrl when the loaded flag is
 * true, and otherwise does nothing.
 */
package app.ui.click;

import com.torteren.master.cleaner.booster.base.PhoneApp;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class ReferrerUrlCallback extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    /**
     * Shared instance, which is possible because the callback holds no state.
     */
    public static final ReferrerUrlCallback INSTANCE = new ReferrerUrlCallback();

    public ReferrerUrlCallback() {
        super(2);
    }

    @Override
    public final Unit invoke(Object loaded, Object urlArg) {
        // Throws ClassCastException or NullPointerException unless a non-null Boolean is passed.
        boolean isLoaded = ((Boolean) loaded).booleanValue();
        String url = (String) urlArg;
        // A null url throws even when loaded is false.
        Intrinsics.checkNotNullParameter(url, "url");
        if (isLoaded) {
            PhoneApp.callbackUrl = url;
        }
        return Unit.INSTANCE;
    }
}
