// Stand-in: shell of an R8-merged lambda interface (a measurement flag supplier) seen under two method names; both are default methods.
package ads.overlay;

public interface ValueSupplier {
    default Object get() { return null; }

    default Object createValue() { return null; }
}
