// Stand-in: shell of an Okio 2.x type (InputStreamSource) under the name the merged library code uses; only the members it names.
package streams;

import java.io.InputStream;

public class InputStreamSource implements ByteSource {
    public InputStreamSource(InputStream input, StreamTimeout timeout) {
    }
}
