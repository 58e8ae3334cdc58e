// Stand-in: shells of Google Mobile Ads / Firebase measurement SDK internal types that only the ads.overlay library pieces name; only the members they name.
package ads.overlay;

import android.os.Bundle;

final class ConfigSnapshot {
}

final class ConfigValues {
    static ConfigSnapshot current;
}

interface EventListener {
    void onEvent(String origin, String name, Bundle bundle, long timestamp);
}

final class RuntimeLogger {
    LogChannel warnLog;
    LogChannel errorLog;
}

final class LogChannel {
    void log(String message, Object value) {
    }
}

interface RuntimeClock {
    long currentTimeMillis();
}
