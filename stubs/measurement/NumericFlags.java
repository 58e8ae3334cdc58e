// Stand-in: shell of a Firebase-measurement flag holder under the name the merged library code uses; only the members it names.
package measurement;

public class NumericFlags {
    public static final NumericFlags INSTANCE = new NumericFlags();

    public NumericFlags get() { return this; }

    public long getLongValue() { return 0L; }
}
