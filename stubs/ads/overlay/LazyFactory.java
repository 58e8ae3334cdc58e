// Stand-in: the Kotlin runtime under the short name the code calls it by; each member only hands on to the real one.
package ads.overlay;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    /** lazy { initializer() } */
    public static <T> Lazy<T> create(Function0<? extends T> initializer) { return LazyKt.lazy(initializer); }
}
