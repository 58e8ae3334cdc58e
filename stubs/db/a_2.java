// Stand-in: the Kotlin runtime under the short name the code calls it by; each member only hands on to the real one.
package db;

public interface a_2<R> extends Function0<R> {
    R b();

    default R invoke() { return b(); }
}
