// Stand-in: shell of an Okio 2.x type (AsyncTimeout.source()) under the name the merged library code uses; only the members it names.
package streams;

public class TimedSource implements ByteSource {
    public TimedSource(SocketTimeout timeout, ByteSource source) {
    }
}
