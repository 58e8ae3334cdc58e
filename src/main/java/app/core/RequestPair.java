/*
 * Holds a pending request and its response together as one object.
 */
package app.core;

public final class RequestPair {
    public final PendingRequest request;
    public final RequestResponse response;

    public RequestPair(final PendingRequest request, final RequestResponse response) {
        this.request = request;
        this.response = response;
    }
}
