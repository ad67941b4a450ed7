/*
 * Dagger factory that builds a SpeedViewModel from a SpeedCallback supplied through a Provider.
 * create wraps the provider once. get resolves the provider and calls newInstance, which generated
 * component code can also call directly with a ready dependency.
 */
package com.velmebex.common.speed;

import com.velmebex.express.biz.speed.SpeedCallback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SpeedViewModel_Factory implements Factory<SpeedViewModel> {
  private final Provider<SpeedCallback> repositoryProvider;

  public SpeedViewModel_Factory(Provider<SpeedCallback> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SpeedViewModel get() {
    // The provider is asked again on every call, so each call builds a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static SpeedViewModel_Factory create(Provider<SpeedCallback> repositoryProvider) {
    return new SpeedViewModel_Factory(repositoryProvider);
  }

  public static SpeedViewModel newInstance(SpeedCallback repository) {
    return new SpeedViewModel(repository);
  }
}
