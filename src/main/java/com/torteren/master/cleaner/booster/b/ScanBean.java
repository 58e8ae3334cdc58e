/*
 * Holds one scan result row: a title, a float junk amount defaulting to 0, and a selection flag
 * that starts true.
 */
package com.torteren.master.cleaner.booster.b;

public final class ScanBean {
    private float junk;
    private boolean isSelect = true;
    /**
     * Starts null; the setter accepts null.
     */
    private String title;

    public final float getJunk() {
        return this.junk;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    public final void setJunk(float f) {
        this.junk = f;
    }

    public final void setSelect(boolean z) {
        this.isSelect = z;
    }

    public final void setTitle(String str) {
        this.title = str;
    }
}
