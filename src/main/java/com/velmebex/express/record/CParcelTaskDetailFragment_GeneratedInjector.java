/*
 * Declares a single method injecting into a given CParcelTaskDetailFragment instance.
 */
package com.velmebex.express.record;

public interface CParcelTaskDetailFragment_GeneratedInjector {
  void injectCParcelTaskDetailFragment(CParcelTaskDetailFragment cParcelTaskDetailFragment);
}
