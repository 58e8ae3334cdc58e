/*
 * Checked exception that carries another throwable as its cause, with the message that Throwable
 * derives from that cause.
 */
package app.core;

public final class WrappedException extends Exception {
    public WrappedException(final Throwable cause) {
        super(cause);
    }
}
