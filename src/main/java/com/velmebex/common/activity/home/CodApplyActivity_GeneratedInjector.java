/*
 * Declares the one method a component calls to fill a CodApplyActivity's injected members.
 */
package com.velmebex.common.activity.home;

public interface CodApplyActivity_GeneratedInjector {

  void injectCodApplyActivity(CodApplyActivity codApplyActivity);
}
