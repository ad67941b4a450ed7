/*
 * Builds LoginApiImpl objects for Dagger: get() and newInstance() each construct a new instance
 * with no arguments, while create() returns one shared factory object.
 */
package com.velmebex.express.login.api.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginApiImpl_Factory implements Factory<LoginApiImpl> {
  @Override
  public LoginApiImpl get() {
    return newInstance();
  }

  public static LoginApiImpl_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static LoginApiImpl newInstance() {
    return new LoginApiImpl();
  }

  /**
   * Lazy holder: INSTANCE is set when InstanceHolder is first loaded, so the single factory is
   * made on the first create() call and reused after that.
   */
  public static final class InstanceHolder {
    private static final LoginApiImpl_Factory INSTANCE = new LoginApiImpl_Factory();

    private InstanceHolder() {
    }

    public static LoginApiImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}
