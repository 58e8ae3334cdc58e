// Stand-in: shell of an Okio 2.x type (BufferedSource) under the name the merged library code uses; only the members it names.
package streams;

public interface BufferedByteSource extends ByteSource {
}
