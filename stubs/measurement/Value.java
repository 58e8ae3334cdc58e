// Stand-in: shell of a Firebase-measurement script value under the name the merged library code uses; only the members it names.
package measurement;

public interface Value {
    default Boolean toBooleanValue() { return null; }
}
