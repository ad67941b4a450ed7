/*
 * Exposes the shared DeepLinkConfig instance as a constant to every implementing type.
 */
package app.config;

public interface ConfigSource {
    DeepLinkConfig constants = DeepLinkConfig.instance;
}
