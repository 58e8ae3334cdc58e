// Stand-in: marker interface of an R8-merged lambda (origin unidentified) under the name the merged library code uses.
package callbacks;

public interface ValueCallback {
}
