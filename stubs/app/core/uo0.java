// Stand-in: the Kotlin runtime under the short name the code calls it by; each member only hands on to the real one.
package app.core;

import kotlin.jvm.internal.Intrinsics;

public class uo0 {
    public static boolean a(Object first, Object second) { return Intrinsics.areEqual(first, second); }
    public static void c(Object value) { Intrinsics.checkNotNull(value); }
    public static void d(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void e(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
}
