/*
 * Builds UserDataServiceFileImpl for Dagger. get() pulls a Context from contextProvider and passes
 * it to newInstance, which calls the constructor. Each get() asks the provider again and returns a
 * new object. newInstance lets callers that already hold a Context skip the provider.
 */
package com.velmebex.express.user.common;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserDataServiceFileImpl_Factory implements Factory<UserDataServiceFileImpl> {
  private final Provider<Context> contextProvider;

  public UserDataServiceFileImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDataServiceFileImpl get() {
    return newInstance(contextProvider.get());
  }

  public static UserDataServiceFileImpl_Factory create(Provider<Context> contextProvider) {
    return new UserDataServiceFileImpl_Factory(contextProvider);
  }

  public static UserDataServiceFileImpl newInstance(Context context) {
    return new UserDataServiceFileImpl(context);
  }
}
