// Stand-in: shell of an Okio 2.x type (Source) under the name the merged library code uses; only the members it names.
package streams;

public interface ByteSource {
}
