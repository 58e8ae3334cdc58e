// Stand-in: shell of an SDK-internal lambda interface, seen under two method names (get, createValue); only the members the library pieces name.
package ads.overlay;

public interface ValueSupplier {
    default Object get() {
        return null;
    }

    default Object createValue() {
        return null;
    }
}
