/*
 * Declares the one method a component calls to fill a CompensationActivity's injected members.
 */
package com.velmebex.common.activity.home;

public interface CompensationActivity_GeneratedInjector {

  void injectCompensationActivity(CompensationActivity compensationActivity);
}
