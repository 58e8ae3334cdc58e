// Stand-in: shell of a Dagger-style provider type; only the members the library pieces name.
package app.store;

public interface ValueSource<V> {
    V get();
}
