// Stand-in: shell of a Google Mobile Ads SDK internal type; only the members the library pieces name.
package navigation;

import android.content.Context;

import config.AdConfig;

public final class AdNavigator {
    public static void navigate(Context context, AdConfig config, Object listener, Object target) {
    }
}
