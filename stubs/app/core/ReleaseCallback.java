// Stand-in: shell of an R8-merged lambda interface (release callback) under the name the merged library code uses; only the members it names.
package app.core;

public interface ReleaseCallback {
    void release(Object o);
}
