package app.store;

/**
 * Marker type adding no members beyond ValueSource.
 */
public interface ResultSource<V> extends ValueSource<V> {

}
