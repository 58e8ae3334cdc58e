// Stand-in: shell of a Google Mobile Ads SDK internal type; only the members the library pieces name.
package app.core;

public final class DefaultHolder {
    public DefaultHolder() {
    }
}
