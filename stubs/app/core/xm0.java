// Stand-in for a Google Mobile Ads SDK internal (the logger), under the name the app calls it.
package app.core;

public final class xm0 {
}
