// Stand-in: shell of a Google Mobile Ads SDK internal type; only the members the library pieces name.
package services;

public final class ServiceContainer {
    public static ServiceContainer INSTANCE;
    public Supplier supplier;

    public interface Supplier {
        Object get();
    }
}
