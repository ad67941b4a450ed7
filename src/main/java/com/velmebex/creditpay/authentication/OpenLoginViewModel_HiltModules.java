/*
 * Registers OpenLoginViewModel with Dagger in two parts. BindsModule maps the instance as a
 * ViewModel under its fully qualified class name. KeyModule contributes that same name to a set of
 * strings. The pairing rests only on the two literals matching, so both must change together if
 * the class is renamed or moved.
 */
package com.velmebex.creditpay.authentication;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OpenLoginViewModel_HiltModules {
  private OpenLoginViewModel_HiltModules() {
  }

  @Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava",
      "cast"
  })
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velmebex.creditpay.authentication.OpenLoginViewModel")
    public abstract ViewModel binds(OpenLoginViewModel vm);
  }

  @Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava",
      "cast"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey in BindsModule character for character.
      return "com.velmebex.creditpay.authentication.OpenLoginViewModel";
    }
  }
}
