// Stand-in: shell of a Firebase measurement SDK internal type; only the members the library pieces name.
package ads.overlay;

import android.content.Context;

public interface RuntimeContext {
    Context getContext();

    RuntimeClock getClock();

    RuntimeLogger getLogger();
}
