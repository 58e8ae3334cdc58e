/*
 * Builder for SettingsProto messages that starts from SettingsProto's default instance.
 */
package app.core;

public final class SettingsBuilder extends MessageBuilder<SettingsProto, SettingsBuilder> {
    public SettingsBuilder() {
        super(SettingsProto.getDefaultInstance());
    }
}
