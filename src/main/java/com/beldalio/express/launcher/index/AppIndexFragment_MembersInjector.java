/*
 * Static setters that store the main API, the login API and the address supplier into an
 * AppIndexFragment's fields. Each call overwrites its field with whatever is passed.
 */
package com.beldalio.express.launcher.index;

import com.velmebex.express.login.api.impl.LoginApiImpl;
import com.velmebex.express.main.api.impl.MainApiImpl;
import com.velmebex.express.user.api.address.AddressSupplier;

/**
 * Sets the injected fields of an AppIndexFragment.
 */
public final class AppIndexFragment_MembersInjector {
  /**
   * Never instantiated; only the static setters are called.
   */
  private AppIndexFragment_MembersInjector() {
  }

  public static void injectMainApi(AppIndexFragment instance, MainApiImpl mainApi) {
    instance.mainApi = mainApi;
  }

  public static void injectLoginApi(AppIndexFragment instance, LoginApiImpl loginApi) {
    instance.loginApi = loginApi;
  }

  public static void injectAddressSupplier(AppIndexFragment instance,
      AddressSupplier addressSupplier) {
    instance.addressSupplier = addressSupplier;
  }
}
