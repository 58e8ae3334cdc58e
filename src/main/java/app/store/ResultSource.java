package app.store;

import javax.inject.Provider;

/**
 * Marker type adding no members beyond Provider.
 */
public interface ResultSource<V> extends Provider<V> {

}
