// Stand-in: the Kotlin runtime under the short name the code calls it by; each member only hands on to the real one.
package db;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
    default R b() { return invoke(); }
}
