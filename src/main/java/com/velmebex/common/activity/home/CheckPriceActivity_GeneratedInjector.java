/*
 * Declares the one method a component calls to fill a CheckPriceActivity's injected members.
 */
package com.velmebex.common.activity.home;

public interface CheckPriceActivity_GeneratedInjector {

  void injectCheckPriceActivity(CheckPriceActivity checkPriceActivity);
}
