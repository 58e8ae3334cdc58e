// Stand-in: shell of a Firebase-measurement script number under the name the merged library code uses; only the members it names.
package measurement;

public class NumberValue implements Value {
    public NumberValue(Double value) {
    }
}
