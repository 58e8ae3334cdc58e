// Stand-in: the Kotlin runtime under the short name the code calls it by; each member only hands on to the real one.
package ads.overlay;

public final class a1_2 {
    public static void c(Object result) { kotlin.ResultKt.throwOnFailure(result); }
}
