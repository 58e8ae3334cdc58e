/*
 * Two instances with no state supply the current FeatureFlags value and clean up resources handed
 * back. get reads FlagRegistry.defaults before the flag.
 */
package ads.overlay;

import app.core.CleanableResource;
import app.core.CleanupCallback;

import measurement.FeatureFlags;

public final class SingletonProvider implements ValueSupplier, CleanupCallback {
    public static final SingletonProvider DEFAULT = new SingletonProvider();
    public static final SingletonProvider LEGACY = new SingletonProvider();

    @Override
    public Object get() {
        // reading the registry makes sure its class is initialised
        FlagDefaults defaults = FlagRegistry.defaults;
        return FeatureFlags.INSTANCE.get().getValue();
    }

    /**
     * Any object that is not a CleanableResource makes the cast throw ClassCastException.
     */
    @Override
    public void release(Object o) {
        CleanableResource resource = (CleanableResource) o;
        resource.cleanUp();
    }
}
