/*
 * Runnable that hands a queued request's target and payload, together with a callback and a
 * completion listener, to a request handler when the runnable is run.
 */
package app.core;

public final class HandlerTask implements Runnable {
    public final QueuedRequest request;
    public final RequestHandler handler;
    public final RequestCallback callback;
    public final tasks.CompletionListener listener;

    public HandlerTask(QueuedRequest request, RequestHandler handler, RequestCallback callback, tasks.CompletionListener listener) {
        this.request = request;
        this.handler = handler;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Runs on whichever thread executes this task, using the references captured at
        // construction.
        handler.handle(request.target, request.payload, callback, listener);
    }
}
