/*
 * Supplies the app id, key alias and store name used for credential requests.
 */
package app.network;

public interface CredentialConfig {
  String getAppId();
  String getKeyAlias();
  String getStoreName();
}
