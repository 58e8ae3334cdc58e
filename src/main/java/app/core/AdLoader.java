/*
 * Builds an ad by creating a request component, taking its pipeline and processing a fresh
 * request. The component last used is kept so other threads can read it under the same lock.
 */
package app.core;

import javax.annotation.concurrent.GuardedBy;

public final class AdLoader<RequestComponentT extends RequestComponent<AdT>, AdT>
        implements AdLoaderBase {

    @GuardedBy("this")
    public RequestComponentT requestComponent;

    @Override
    public final Object getRequestComponent() {
        // Locks the same monitor as the synchronized buildAd, so a reader sees the component set
        // by the latest completed build.
        synchronized (this) {
            return this.requestComponent;
        }
    }

    @Override
    public final AsyncResult loadAd(final AdRequestData adRequest,
                                    final ComponentBuilderFactory serviceBuilder,
                                    final Object sdkConfig) {
        // sdkConfig is ignored, and passing null forces buildAd to create a new component from
        // serviceBuilder on every load.
        return buildAd(adRequest, serviceBuilder, null);
    }

    public final synchronized AsyncResult<AdT> buildAd(AdRequestData adRequest,
                                                       ComponentBuilderFactory<RequestComponentT> serviceBuilder,
                                                       RequestComponentT requestComponent) {
        if (requestComponent != null) {
            this.requestComponent = requestComponent;
        } else {
            // Creates the component from the request's settings and replaces the stored one, so
            // each build overwrites the previous component.
            this.requestComponent = (RequestComponentT) serviceBuilder.create(adRequest.settings).build();
        }
        final AdPipeline adLoader = this.requestComponent.getPipeline();
        // The result is whatever the pipeline returns for a request it created itself, so
        // adRequest reaches the pipeline only through the component's settings.
        return adLoader.process(adLoader.createRequest());
    }
}
