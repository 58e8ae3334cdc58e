/*
 * Marker interface with no members, typed by the kind of RequestItem it relates to.
 */
package app.core;

public interface RequestHolder<T extends RequestItem> {
}
