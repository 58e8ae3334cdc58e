// Stand-in: shell of an SDK-internal type; only the members the library pieces name.
package app.core;

public interface CleanupCallback {
    void release(Object object);
}
