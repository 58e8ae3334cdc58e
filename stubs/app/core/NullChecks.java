// Stand-in: the Kotlin runtime under the short name the code calls it by; each member only hands on to the real one.
package app.core;

import kotlin.jvm.internal.Intrinsics;

public class NullChecks {
    public static void checkExpressionNotNull(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkParameterNotNull(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static void checkNotNull(Object value) { Intrinsics.checkNotNull(value); }
}
