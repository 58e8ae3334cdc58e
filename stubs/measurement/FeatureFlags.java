// Stand-in: shell of a Firebase measurement SDK internal type; only the members the library pieces name.
package measurement;

public final class FeatureFlags {
    public static FeatureFlags INSTANCE;

    public FeatureFlags get() {
        return null;
    }

    public Object getValue() {
        return null;
    }
}
