// Stand-in: shell of a Firebase-measurement flag-defaults type under the name the merged library code uses; only the members it names.
package ads.overlay;

public class FlagDefaults {
}
