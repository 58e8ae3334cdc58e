/*
 * Holds three string values, a URL type, a percent and a URL, each starting empty; setters throw
 * on null through Intrinsics, so no getter returns null.
 */
package com.torteren.master.cleaner.booster.b;

import kotlin.jvm.internal.Intrinsics;

public final class ActiveAdwinUrl {

    private String url_type = "";

    /**
     * Kept as text, not a number: nothing here parses or range-checks it, so any string is stored
     * as given.
     */
    private String percent = "";

    private String url = "";

    public final String getPercent() {
        return percent;
    }

    public final String getUrl() {
        return url;
    }

    public final String getUrl_type() {
        return url_type;
    }

    public final void setPercent(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        percent = str;
    }

    public final void setUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        url = str;
    }

    public final void setUrl_type(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        url_type = str;
    }
}
