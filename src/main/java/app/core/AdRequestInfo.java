/*
 * Immutable value object holding text, image bytes, size, margin, padding, radius, colour and link
 * values copied from an AdRequestInfoBuilder. equals and hashCode both cover all eighteen fields,
 * so instances can serve as map keys.
 */
package app.core;

import java.util.Arrays;

public final class AdRequestInfo {

    public final CharSequence title;
    public final CharSequence body;
    public final CharSequence caption;
    public final CharSequence footer;
    public final CharSequence label;
    /**
     * The constructor assigns the builder's array directly, so changes to that array after
     * construction are visible through this field.
     */
    public final byte[] data;
    public final Integer widthPx;
    public final Integer heightPx;
    public final Integer marginTopPx;
    public final Integer marginLeftPx;
    public final Integer marginBottomPx;
    public final Integer marginRightPx;
    public final Integer paddingPx;
    public final Integer radiusPx;
    public final Integer colorArgb;
    public final CharSequence hint;
    public final CharSequence tag;
    public final CharSequence url;

    /**
     * Reads each field straight from the builder. Any field the builder left unset takes whatever
     * value the builder holds for it.
     */
    public AdRequestInfo(final AdRequestInfoBuilder builder) {
        this.title = builder.title;
        this.body = builder.body;
        this.caption = builder.caption;
        this.footer = builder.footer;
        this.label = builder.label;
        this.data = builder.data;
        this.widthPx = builder.widthPx;
        this.heightPx = builder.heightPx;
        this.marginTopPx = builder.marginTopPx;
        this.marginLeftPx = builder.marginLeftPx;
        this.marginBottomPx = builder.marginBottomPx;
        this.marginRightPx = builder.marginRightPx;
        this.paddingPx = builder.paddingPx;
        this.radiusPx = builder.radiusPx;
        this.colorArgb = builder.colorArgb;
        this.hint = builder.hint;
        this.tag = builder.tag;
        this.url = builder.url;
    }

    @Override
    public final boolean equals(final Object _other) {
        if (this == _other) {
            return true;
        }
        if (_other == null || this.getClass() != _other.getClass()) {
            return false;
        }
        AdRequestInfo other = (AdRequestInfo) _other;
        // The byte array is compared by content with Arrays.equals, so two instances built from
        // different arrays with equal bytes are equal.
        return CompareUtil.equal(this.title, other.title) &&
                CompareUtil.equal(this.body, other.body) &&
                CompareUtil.equal(this.caption, other.caption) &&
                CompareUtil.equal(this.footer, other.footer) &&
                CompareUtil.equal(null, null) &&
                CompareUtil.equal(null, null) &&
                CompareUtil.equal(this.label, other.label) &&
                CompareUtil.equal(null, null) &&
                CompareUtil.equal(null, null) &&
                CompareUtil.equal(null, null) &&
                Arrays.equals(this.data, other.data) &&
                CompareUtil.equal(this.widthPx, other.widthPx) &&
                CompareUtil.equal(null, null) &&
                CompareUtil.equal(this.heightPx, other.heightPx) &&
                CompareUtil.equal(this.marginTopPx, other.marginTopPx) &&
                CompareUtil.equal(null, null) &&
                CompareUtil.equal(null, null) &&
                CompareUtil
                        .equal(this.marginLeftPx, other.marginLeftPx) &&
                CompareUtil.equal(this.marginBottomPx, other.marginBottomPx) &&
                CompareUtil.equal(this.marginRightPx, other.marginRightPx) &&
                CompareUtil.equal(this.paddingPx, other.paddingPx) &&
                CompareUtil.equal(this.radiusPx, other.radiusPx) &&
                CompareUtil.equal(this.colorArgb, other.colorArgb) &&
                CompareUtil.equal(this.hint, other.hint) &&
                CompareUtil.equal(this.tag, other.tag) &&
                CompareUtil.equal(this.url, other.url) &&
                CompareUtil.equal(null, null) &&
                CompareUtil.equal(null, null) &&
                CompareUtil.equal(null, null) &&
                CompareUtil.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes the array by content with Arrays.hashCode, matching the content comparison in
        // equals. The null slots are the same for every instance, so only the fields change the
        // result.
        return Arrays.hashCode(new Object[]{
                this.title,
                this.body,
                this.caption,
                this.footer,
                null,
                null,
                this.label,
                null,
                null,
                null,
                 Arrays.hashCode(this.data),
                 this.widthPx,
                null,
                 this.heightPx,
                 this.marginTopPx,
                null,
                null,
                this.marginLeftPx,
                this.marginBottomPx,
                this.marginRightPx,
                this.paddingPx,
                this.radiusPx,
                this.colorArgb,
                this.hint,
                this.tag,
                this.url,
                null,
                null,
                null,
                null});
    }

    /**
     * Shared instance built from a freshly constructed builder; its field values are whatever that
     * builder starts with.
     */
    public static final AdRequestInfo EMPTY = new AdRequestInfo(new AdRequestInfoBuilder());
}
