/*
 * Dagger factory that builds a KAUserDataServiceFileImpl from an injected Context. create wraps a
 * Context provider. get asks that provider for a Context on every call and hands it to
 * newInstance, which calls the constructor directly, so each get yields a new instance.
 */
package com.velmebex.express.user.ka;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KAUserDataServiceFileImpl_Factory implements Factory<KAUserDataServiceFileImpl> {
  private final Provider<Context> contextProvider;

  public KAUserDataServiceFileImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KAUserDataServiceFileImpl get() {
    return newInstance(contextProvider.get());
  }

  public static KAUserDataServiceFileImpl_Factory create(Provider<Context> contextProvider) {
    return new KAUserDataServiceFileImpl_Factory(contextProvider);
  }

  public static KAUserDataServiceFileImpl newInstance(Context context) {
    return new KAUserDataServiceFileImpl(context);
  }
}
