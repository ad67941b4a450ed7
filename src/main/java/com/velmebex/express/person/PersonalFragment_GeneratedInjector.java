/*
 * Declares the single method through which a Dagger component injects a PersonalFragment.
 */
package com.velmebex.express.person;

public interface PersonalFragment_GeneratedInjector {
  void injectPersonalFragment(PersonalFragment personalFragment);
}
