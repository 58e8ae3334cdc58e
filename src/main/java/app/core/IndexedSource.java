/*
 * Pairs a source group with an array of indices, both stored as given.
 */
package app.core;

public final class IndexedSource {

    public final SourceGroup source;
    public final int[] indices;

    public IndexedSource(final SourceGroup source, final int[] indices) {
        this.source = source;
        this.indices = indices;
    }
}
