// Stand-in: shell of a Firebase measurement SDK internal type; only the members the library pieces name.
package measurement;

import android.os.Handler;
import android.os.Looper;

public class MainLooperHandler extends Handler {
    public MainLooperHandler(Looper looper) {
        super(looper);
    }
}
