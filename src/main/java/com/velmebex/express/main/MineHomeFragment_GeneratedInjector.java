/*
 * Lets a Dagger component fill the fields of a given MineHomeFragment.
 */
package com.velmebex.express.main;

public interface MineHomeFragment_GeneratedInjector {
  void injectMineHomeFragment(MineHomeFragment mineHomeFragment);
}
