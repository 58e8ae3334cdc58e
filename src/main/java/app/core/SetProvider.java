/*
 * Dependency provider whose kind picks the object get returns. Kind 0 wraps a ViewBinder on the
 * callback executor, and kind 1 wraps an EventRouter on the worker executor. Any other kind,
 * including the 2 set by the second constructor, returns a set that holds a signal-source listener
 * only when a feature flag is on. Each call builds a new wrapper from the injected sources.
 */
package app.core;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class SetProvider implements DependencyProvider {
    public final int kind;
    public final Object module;
    public final InstanceSource provider;

    public SetProvider(final Object module, final InstanceSource provider, final int kind) {
        this.kind = kind;
        this.module = module;
        this.provider = provider;
    }

    /**
     * Fixes kind at 2, so get takes the default branch, which reads the signal source from module.
     */
    public SetProvider(final InstanceSource provider, final InstanceSource module) {
        this.kind = 2;
        this.provider = provider;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                final ViewBinder binder = (ViewBinder) provider.provide();
                return new ExecutorListener<>(binder, AdExecutors.callbackExecutor);
            }
            case 1: {
                final EventRouter router = (EventRouter) provider.provide();
                return new ExecutorListener<>(router, AdExecutors.workerExecutor);
            }
            default: {
                final AsyncExecutor executor = AdExecutors.sharedExecutor;
                // Throws NullPointerException with this message if the shared executor has not
                // been set.
                Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                final SignalSourceProvider executorProvider = ((SignalSourceProvider) (InstanceSource) module);
                // The signal source is obtained before the flag is checked, so it is provided even
                // when the returned set ends up empty.
                final SignalSource signal = executorProvider.provide();
                final Flag<Boolean> flag = FeatureFlags.signalSourceEnabled;

                // The set holds the signal listener only while the feature flag is on.
                Set singleton;
                if (AdsRuntime.instance.flags.get(flag).booleanValue()) singleton = Collections.singleton(new ExecutorListener<>(signal, executor));
                else singleton = Collections.emptySet();
                Objects.requireNonNull(singleton, "Cannot return null from a non-@Nullable @Provides method");
                return singleton;
            }
        }
    }
}
