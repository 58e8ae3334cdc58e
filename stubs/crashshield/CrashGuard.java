// Stand-in: shell of a Facebook SDK internal type; only the members the library pieces name.
package crashshield;

public final class CrashGuard {
    public static boolean isObjectCrashing(Object o) {
        return false;
    }

    public static void handleThrowable(Throwable e, Object o) {
    }
}
