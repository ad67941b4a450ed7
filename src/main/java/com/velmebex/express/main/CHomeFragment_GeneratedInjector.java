/*
 * Lets a Dagger component fill the fields of a given CHomeFragment.
 */
package com.velmebex.express.main;

public interface CHomeFragment_GeneratedInjector {
  void injectCHomeFragment(CHomeFragment cHomeFragment);
}
