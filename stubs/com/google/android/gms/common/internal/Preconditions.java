// Stand-in for Google Play services' Preconditions (com.google.android.gms.common.internal.Preconditions): checkNotNull.
package com.google.android.gms.common.internal;

public final class Preconditions {
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) throw new NullPointerException(String.valueOf(errorMessage));
        return reference;
    }
}
