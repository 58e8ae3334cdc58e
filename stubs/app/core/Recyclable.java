// Stand-in: shell of an SDK-internal lambda interface, seen under two method names (recycle, release); only the members the library pieces name.
package app.core;

public interface Recyclable<T> {
    default void recycle(Object object) {
    }

    default void release(T object) {
    }
}
