// Stand-in: shell of a Google Mobile Ads SDK internal type; only the members the library pieces name.
package runtime;

import launch.ActivityLauncher;
import navigation.AdNavigator;

public final class AdsModule {
    public static AdsModule INSTANCE;
    public AdNavigator navigator;
    public ActivityLauncher activityLauncher;
}
