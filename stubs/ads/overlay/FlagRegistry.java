// Stand-in: shell of a Firebase-measurement flag registry under the name the merged library code uses; only the members it names.
package ads.overlay;

public class FlagRegistry {
    public static FlagDefaults defaults;
}
