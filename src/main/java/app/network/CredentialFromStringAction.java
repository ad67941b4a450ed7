/*
 * Reports the constant action name "credentialFromString" through the overridden getActionName.
 */
package app.network;

public final class CredentialFromStringAction extends report.NamedAction {
  @Override
  public final String getActionName() {
    return "credentialFromString";
  }
}
