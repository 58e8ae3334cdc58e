// Stand-in: shell of a Facebook SDK internal type; only the members the library pieces name.
package cleanup;

public interface Releasable {
    void release();
}
