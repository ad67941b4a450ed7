/*
 * Registers RepaymentViewModel with Hilt through two Dagger modules. BindsModule puts the view
 * model into a map of ViewModel entries keyed by class name, and KeyModule adds that same name to
 * a set of strings.
 */
package com.velmebex.creditpay.repayment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RepaymentViewModel_HiltModules {
  /**
   * Private constructor; the class only groups the two modules.
   */
  private RepaymentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same string KeyModule.provide returns, so both entries name the same
     * class.
     */
    @Binds
    @IntoMap
    @StringKey("com.velmebex.creditpay.repayment.RepaymentViewModel")
    public abstract ViewModel binds(RepaymentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the class name as one element of a multibound set of strings.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.velmebex.creditpay.repayment.RepaymentViewModel";
    }
  }
}
