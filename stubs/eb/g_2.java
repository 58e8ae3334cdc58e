// Stand-in: the Kotlin runtime under the short name the code calls it by; each member only hands on to the real one.
package eb;

import kotlin.jvm.internal.Lambda;

public abstract class g_2<R> extends Lambda<R> {
    public g_2(int arity) { super(arity); }
}
