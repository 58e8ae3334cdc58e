// Stand-in: shell of an Okio 2.x type (JvmOkio logger holder) under the name the merged library code uses; only the members it names.
package streams;

import java.util.logging.Logger;

public final class StreamLogging {
    public static Logger logger;
}
