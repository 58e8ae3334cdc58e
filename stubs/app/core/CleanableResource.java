// Stand-in: shell of an SDK-internal type; only the members the library pieces name.
package app.core;

public interface CleanableResource {
    void cleanUp();
}
