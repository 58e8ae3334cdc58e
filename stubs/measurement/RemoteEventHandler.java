// Stand-in: shell of a Firebase measurement SDK internal type; only the members the library pieces name.
package measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface RemoteEventHandler {
    void dispatchEvent(String origin, String name, Bundle bundle, long timestamp) throws RemoteException;
}
