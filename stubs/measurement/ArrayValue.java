// Stand-in: shell of a Firebase-measurement script array under the name the merged library code uses; only the members it names.
package measurement;

import java.util.Iterator;

public class ArrayValue implements Value {
    public Iterator indexIterator() { return null; }

    public boolean hasIndex(int index) { return false; }

    public Value get(int index) { return null; }

    public void set(int index, Value value) {
    }

    public int length() { return 0; }
}
