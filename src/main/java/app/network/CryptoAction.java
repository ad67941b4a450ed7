/*
 * Reports the constant action name "crypto" through the overridden getActionName.
 */
package app.network;

public final class CryptoAction extends report.NamedAction {
  @Override
  public final String getActionName() {
    return "crypto";
  }
}
