// Stand-in: shell of a Google Mobile Ads SDK internal type; only the members the library pieces name.
package config;

public final class AdConfig {
    public boolean useActivityContext;
    public Object launchTarget;
}
