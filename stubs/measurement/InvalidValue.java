// Stand-in: shell of a Firebase-measurement script value (invalid) under the name the merged library code uses; no members are named.
package measurement;

public class InvalidValue implements Value {
}
