/*
 * Builds PersonalViewModel objects by passing a CouponRepository to the constructor. get() fetches
 * the repository from the captured provider on each call, while newInstance lets callers supply
 * one directly.
 */
package com.velmebex.express.main;

import com.velmebex.common.coupon.CouponRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalViewModel_Factory implements Factory<PersonalViewModel> {
  private final Provider<CouponRepository> repositoryProvider;

  public PersonalViewModel_Factory(Provider<CouponRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PersonalViewModel get() {
    // Each call gives a new view model and a new provider lookup.
    return newInstance(repositoryProvider.get());
  }

  public static PersonalViewModel_Factory create(Provider<CouponRepository> repositoryProvider) {
    return new PersonalViewModel_Factory(repositoryProvider);
  }

  public static PersonalViewModel newInstance(CouponRepository repository) {
    return new PersonalViewModel(repository);
  }
}
