/*
 * Holds two URLs and a sentence as strings that start empty; each setter throws on null through
 * Intrinsics.checkNotNullParameter, so the getters never return null.
 */
package com.torteren.master.cleaner.booster.b;

import kotlin.jvm.internal.Intrinsics;

public final class ActiveBanner {

    private String url1 = "";

    private String url2 = "";

    /**
     * An empty string, not null, is the unset state for all three fields.
     */
    private String sentence = "";

    public final String getSentence() {
        return sentence;
    }

    public final String getUrl1() {
        return url1;
    }

    public final String getUrl2() {
        return url2;
    }

    public final void setSentence(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        sentence = str;
    }

    public final void setUrl1(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        url1 = str;
    }

    public final void setUrl2(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        url2 = str;
    }
}
