// Stand-in for a Google Mobile Ads SDK internal (an initialization status), under the name the app calls it.
package app.core;

public final class fr {
}
