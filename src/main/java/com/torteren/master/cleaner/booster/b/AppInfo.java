/*
 * Describes one app entry with its package, name, icon, a size and a selection flag, as a mutable
 * holder whose setters do no checks.
 */
package com.torteren.master.cleaner.booster.b;

import android.graphics.drawable.Drawable;

public final class AppInfo {
    /**
     * Package, name and icon start null, and their setters accept null.
     */
    private String appPackage;
    /**
     * Boxed Float starting at 0; setAppSize accepts null, so a reader that unboxes it must handle
     * a null size.
     */
    private Float appSize = 0.0f;
    private Drawable icon;
    /**
     * Starts true, so isSelect() returns true until setSelect(false) is called.
     */
    private boolean isSelect = true;
    private String name;

    public final String getAppPackage() {
        return this.appPackage;
    }

    public final Float getAppSize() {
        return this.appSize;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    public final void setAppPackage(String str) {
        this.appPackage = str;
    }

    public final void setAppSize(Float f) {
        this.appSize = f;
    }

    public final void setIcon(Drawable drawable) {
        this.icon = drawable;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setSelect(boolean z) {
        this.isSelect = z;
    }
}
