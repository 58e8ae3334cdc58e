package app.ui.click;

/**
 * Zero-argument action that does nothing and returns the shared unit value; use the single
 * instance.
 */
public final class EmptyActionHolder extends eb.g_2<kotlin.Unit> implements db.a_2<kotlin.Unit> {

    public static final EmptyActionHolder instance = new EmptyActionHolder();

    public EmptyActionHolder() {
        super(0);
    }

    @Override
    public final kotlin.Unit b() {
        return ta.k_2.a;
    }
}
