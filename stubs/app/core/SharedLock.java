// Stand-in: shell of an R8-merged lock object under the name the merged library code uses; only the members it names.
package app.core;

public class SharedLock {
    public SharedLock(int kind) {
    }
}
