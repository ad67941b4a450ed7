/*
 * Declares the one method a component calls to fill an IssueOrderActivity's injected members.
 */
package com.velmebex.common.activity.delivery;

public interface IssueOrderActivity_GeneratedInjector {

  void injectIssueOrderActivity(IssueOrderActivity issueOrderActivity);
}
