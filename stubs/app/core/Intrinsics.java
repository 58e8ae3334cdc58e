// Stand-in: the Kotlin runtime under the short name the code calls it by; each member only hands on to the real one.
package app.core;

public class Intrinsics extends uo0 {
}
