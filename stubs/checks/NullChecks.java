// Stand-in: the Kotlin runtime under the short name the code calls it by; each member only hands on to the real one.
package checks;

import kotlin.jvm.internal.Intrinsics;

public class NullChecks {
    public static void checkParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static void checkValue(Object value) { Intrinsics.checkNotNull(value); }
}
