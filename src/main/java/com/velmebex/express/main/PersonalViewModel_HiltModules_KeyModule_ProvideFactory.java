/*
 * Supplies a String through Dagger's Factory interface by delegating to
 * PersonalViewModel_HiltModules.KeyModule.provide(), with one factory instance shared by every
 * create() call.
 */
package com.velmebex.express.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PersonalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(PersonalViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PersonalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PersonalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
