/*
 * Reports the constant action name "applyCredential" through the overridden getActionName.
 */
package app.network;

public final class ApplyCredentialAction extends report.NamedAction {
  @Override
  public final String getActionName() {
    return "applyCredential";
  }
}
