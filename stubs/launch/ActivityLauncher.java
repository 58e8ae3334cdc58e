// Stand-in: shell of a Google Mobile Ads SDK internal type; only the members the library pieces name.
package launch;

import android.content.Context;
import android.content.Intent;

public final class ActivityLauncher {
    public static void launch(Context context, Intent intent) {
    }
}
