// Stand-in for a Google Mobile Ads SDK internal (adapter settings), under the name the app calls it.
package app.core;

public final class n10 {
}
