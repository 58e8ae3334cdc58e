// Stand-in: shell of a Facebook SDK internal type; only the members the library pieces name.
package sdk;

import android.content.Context;

public final class AppContextHolder {
    public static Context getApplicationContext() {
        return null;
    }
}
