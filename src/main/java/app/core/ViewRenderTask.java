/*
 * Render task for one ad view, carrying its container, position, visibility, enabled state and
 * event reporter. It can report whether the container's controller has finished loading.
 */
package app.core;

import android.view.View;

public final class ViewRenderTask extends BaseRenderTask {
    public final AdContainer adContainer;
    public final View view;
    public final int position;
    public final boolean isVisible;
    public final boolean isEnabled;
    public final reporting.EventReporter reporter;
    /**
     * Not set by the constructor; it stays null until assigned elsewhere.
     */
    public ViewCallbacks callbacks;

    public ViewRenderTask(RenderTaskParams parent, View view, AdContainer adContainer,
                          ResponseInfo responseInfo, int position, boolean isVisible,
                          boolean isEnabled, reporting.EventReporter reporter) {
        super(parent);
        this.view = view;
        this.adContainer = adContainer;
        this.position = position;
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
        this.reporter = reporter;
    }

    public final boolean isReady() {
        // getController is called twice, and the second result is cast to AdController. The task
        // counts as ready only when a controller exists and reports that it is loaded.
        return (adContainer.getController() != null) && ((AdController) adContainer.getController()).isLoaded();
    }
}
