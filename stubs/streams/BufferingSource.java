// Stand-in: shell of an Okio 2.x type (RealBufferedSource) under the name the merged library code uses; only the members it names.
package streams;

public class BufferingSource implements BufferedByteSource {
    public BufferingSource(ByteSource source) {
    }
}
