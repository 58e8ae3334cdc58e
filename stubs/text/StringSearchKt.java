// Stand-in: Kotlin StringsKt.contains$default under the name the merged library code uses; only hands on to the real one (mask bit 2 = ignoreCase left at its default, false).
package text;

public final class StringSearchKt {
    public static boolean contains(String string, String other, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.contains(string, other, (mask & 2) == 0 && ignoreCase);
    }
}
