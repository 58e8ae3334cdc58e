// Stand-in for a Google Mobile Ads SDK internal (the client factory), under the name the app calls it.
package app.core;

public final class ko {
}
