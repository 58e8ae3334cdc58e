// Stand-in: shell of an Okio 2.x type (AsyncTimeout.sink()) under the name the merged library code uses; only the members it names.
package streams;

public class TimedSink implements ByteSink {
    public TimedSink(SocketTimeout timeout, ByteSink sink) {
    }
}
