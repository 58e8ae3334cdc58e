// Stand-in: shell of an Okio 2.x type (OutputStreamSink) under the name the merged library code uses; only the members it names.
package streams;

import java.io.OutputStream;

public class OutputStreamSink implements ByteSink {
    public OutputStreamSink(OutputStream out, StreamTimeout timeout) {
    }
}
