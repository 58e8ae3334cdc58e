// Stand-in for a Google Mobile Ads SDK internal (the client holder: f = the instance, b = its client factory), under the name the app calls it.
package app.core;

public final class mo {
    public static final mo f = new mo();
    public final ko b = new ko();
}
