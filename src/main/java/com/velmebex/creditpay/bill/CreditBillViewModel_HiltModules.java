/*
 * Registers CreditBillViewModel with Dagger in two parts. BindsModule maps the instance as a
 * ViewModel under its fully qualified class name. KeyModule adds that name to a set of strings.
 * The two entries are linked only by identical literals, so a class rename or move must update
 * both.
 */
package com.velmebex.creditpay.bill;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreditBillViewModel_HiltModules {
  private CreditBillViewModel_HiltModules() {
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
    @StringKey("com.velmebex.creditpay.bill.CreditBillViewModel")
    public abstract ViewModel binds(CreditBillViewModel vm);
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
      // Must stay identical to the @StringKey text in BindsModule.
      return "com.velmebex.creditpay.bill.CreditBillViewModel";
    }
  }
}
