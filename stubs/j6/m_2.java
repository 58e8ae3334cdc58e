// Stand-in for Google Play services' Preconditions (com.google.android.gms.common.internal.Preconditions): i = checkNotNull.
package j6;

public final class m_2 {
    public static <T> T i(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }
}
