/*
 * Message type with a status value and two optional settings messages. Each setter records its
 * field in a presence bit mask: 0x1 for status, 0x2 for primary, 0x4 for secondary. A single
 * default instance is registered with ProtoMessage when the class loads and backs newBuilder and
 * getDefaultInstance.
 */
package app.core;

import java.util.Objects;

public final class ConfigProto extends ProtoMessage<ConfigProto, ConfigBuilder> implements ProtoContract {

    private final static ConfigProto DEFAULT_INSTANCE;

    static {
        ConfigProto defaultInstance = new ConfigProto();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration happens in the static initializer, so the default instance is known to
        // ProtoMessage before any builder is created from it.
        ProtoMessage.registerDefaultInstance(ConfigProto.class, defaultInstance);
    }

    private int bitField0;
    private int status;
    private PrimarySettings primary;
    private SecondarySettings secondary;

    /**
     * Sets status to 1 and marks bit 0x1 as present.
     */
    public static void setDefaultStatus(final ConfigProto self) {
        self.status = 1;
        self.bitField0 |= 0x00000001;
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setPrimary(final ConfigProto self, final PrimarySettings primary) {
        // A null argument throws NullPointerException before any assignment, leaving both the
        // field and its presence bit unchanged.
        Objects.requireNonNull(primary);
        self.primary = primary;
        self.bitField0 |= 0x00000002;
    }

    public static void setSecondary(final ConfigProto self, final SecondarySettings secondary) {
        // Same null rule as setPrimary; on success bit 0x4 is set alongside any bits already
        // present.
        Objects.requireNonNull(secondary);
        self.secondary = secondary;
        self.bitField0 |= 0x00000004;
    }

    // Dispatches on the requested operation: initialization flag, schema, new instance, builder or default.
    @Override
    public final Object dynamicMethod(final int method, final Object input,
                                      final Object extra) {
        // The operation code is shifted down by one, so code 1 returns the byte 1 and code 4
        // returns a new ConfigProto. Code 2 and any code above 6 fall through to null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", StatusVerifier.INSTANCE, "", ""};
                return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigProto();
            case 4:
                return new ConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
