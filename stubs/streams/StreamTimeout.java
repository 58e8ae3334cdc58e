// Stand-in: shell of an Okio 2.x type (Timeout) under the name the merged library code uses; only the members it names.
package streams;

public class StreamTimeout {
}
