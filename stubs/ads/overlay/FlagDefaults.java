// Stand-in: shell of a Firebase measurement SDK internal type; only the members the library pieces name.
package ads.overlay;

public final class FlagDefaults {
}
