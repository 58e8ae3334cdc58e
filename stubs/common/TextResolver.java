// Stand-in: shell of a Facebook SDK internal type; only the members the library pieces name.
package common;

public interface TextResolver {
    String openNormalizeSpaces(String str, String other);
}
