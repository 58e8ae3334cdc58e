// Stand-in: shell of a Firebase-measurement argument checker under the name the merged library code uses; only the members it names.
package measurement;

import java.util.List;

public final class ArgChecks {
    public static void checkMinArgs(String name, int min, List arguments) {
    }

    public static void checkMaxArgs(String name, int max, List arguments) {
    }
}
