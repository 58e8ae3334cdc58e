// Stand-in: shell of an SDK-internal lambda interface; only the members the library pieces name.
package ads.overlay;

public interface ValueSupplier {
    Object get();
}
