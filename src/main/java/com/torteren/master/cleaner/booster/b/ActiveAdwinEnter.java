/*
 * Holds two string values that start empty; each setter throws on null through
 * Intrinsics.checkNotNullParameter, so both getters always return a non-null string.
 */
package com.torteren.master.cleaner.booster.b;

import kotlin.jvm.internal.Intrinsics;

public final class ActiveAdwinEnter {

    private String type_show = "";
    private String enter_type = "";

    public final String getEnter_type() {
        return enter_type;
    }

    public final String getType_show() {
        return type_show;
    }

    public final void setEnter_type(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        enter_type = str;
    }

    public final void setType_show(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        type_show = str;
    }
}
