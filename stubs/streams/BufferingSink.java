// Stand-in: shell of an Okio 2.x type (RealBufferedSink) under the name the merged library code uses; only the members it names.
package streams;

public class BufferingSink implements BufferedByteSink {
    public BufferingSink(ByteSink sink) {
    }
}
