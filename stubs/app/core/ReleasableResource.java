// Stand-in: shell of an SDK-internal releasable type under the name the merged library code uses; only the members it names.
package app.core;

public interface ReleasableResource {
    void release();
}
