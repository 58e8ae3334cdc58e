// Stand-in: shell of an SDK-internal lambda interface; only the members the library pieces name.
package app.core;

public interface Recyclable<T> {
    void release(T object);
}
