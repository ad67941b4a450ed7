/*
 * Exposes KeyModule.provide as a Factory of String. create() returns one shared factory, and get()
 * and provide() both return the class-name string after a null check.
 */
package com.velmebex.creditpay.repayment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RepaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null; here it returns a
    // constant string.
    return Preconditions.checkNotNullFromProvides(RepaymentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class, so the shared factory is built on the first create() call.
   */
  private static final class InstanceHolder {
    private static final RepaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RepaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
