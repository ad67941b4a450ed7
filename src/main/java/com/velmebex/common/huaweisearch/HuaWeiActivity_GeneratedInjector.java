/*
 * Declares a single injection entry point that takes a HuaWeiActivity instance.
 */
package com.velmebex.common.huaweisearch;

public interface HuaWeiActivity_GeneratedInjector {
  void injectHuaWeiActivity(HuaWeiActivity huaWeiActivity);
}
