package app.platform;

import kotlin.internal.PlatformImplementations;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

public class VersionedFactory extends PlatformImplementations {
    // Below API 24 the fallback random is used; an unknown SDK level counts as new enough
    @Override
    public Random defaultPlatformRandom() {
        final Integer sdkInt = BuildVersion.sdkInt;
        return sdkInt != null && sdkInt < 24 ? new FallbackThreadLocalRandom() : new PlatformThreadLocalRandom();
    }

    // Reads android.os.Build.VERSION.SDK_INT via reflection; null when unavailable or not positive
    public static final class BuildVersion {
        public static final Integer sdkInt = readSdkInt();

        private static Integer readSdkInt() {
            try {
                final Class<?> versionClass = Class.forName("android.os.Build$VERSION");
                final Object value = versionClass.getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    final int intValue = (Integer) value;
                    if (intValue > 0) {
                        return intValue;
                    }
                }
            }
            catch (Throwable e) {
                // ignore
            }
            return null;
        }
    }
}
