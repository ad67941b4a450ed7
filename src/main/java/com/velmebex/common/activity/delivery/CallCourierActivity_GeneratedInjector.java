/*
 * Declares the one method a component calls to fill a CallCourierActivity's injected members.
 */
package com.velmebex.common.activity.delivery;

public interface CallCourierActivity_GeneratedInjector {

  void injectCallCourierActivity(CallCourierActivity callCourierActivity);
}
