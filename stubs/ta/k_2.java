// Stand-in: the Kotlin runtime under the short name the code calls it by; each member only hands on to the real one.
package ta;

public final class k_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
