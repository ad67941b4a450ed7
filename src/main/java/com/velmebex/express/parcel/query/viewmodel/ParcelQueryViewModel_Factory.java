/*
 * Builds ParcelQueryViewModel objects for Dagger. get resolves a ParcelQueryRepository from the
 * stored provider and passes it to newInstance, which calls the constructor. create wraps a
 * provider in a new factory.
 */
package com.velmebex.express.parcel.query.viewmodel;

import com.velmebex.express.parcel.query.api.repository.ParcelQueryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParcelQueryViewModel_Factory implements Factory<ParcelQueryViewModel> {
  private final Provider<ParcelQueryRepository> parcelQueryRepositoryProvider;

  public ParcelQueryViewModel_Factory(
      Provider<ParcelQueryRepository> parcelQueryRepositoryProvider) {
    this.parcelQueryRepositoryProvider = parcelQueryRepositoryProvider;
  }

  @Override
  public ParcelQueryViewModel get() {
    // Every get call constructs a new view model. Only the repository provider's own scoping can
    // make the repository shared between them.
    return newInstance(parcelQueryRepositoryProvider.get());
  }

  public static ParcelQueryViewModel_Factory create(
      Provider<ParcelQueryRepository> parcelQueryRepositoryProvider) {
    return new ParcelQueryViewModel_Factory(parcelQueryRepositoryProvider);
  }

  public static ParcelQueryViewModel newInstance(ParcelQueryRepository parcelQueryRepository) {
    return new ParcelQueryViewModel(parcelQueryRepository);
  }
}
