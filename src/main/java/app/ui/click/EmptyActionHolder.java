package app.ui.click;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument action that does nothing and returns the shared unit value; use the single
 * instance.
 */
public final class EmptyActionHolder extends Lambda<Unit> implements Function0<Unit> {

    public static final EmptyActionHolder instance = new EmptyActionHolder();

    public EmptyActionHolder() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
