/*
 * Sets a MaterialRecordListFragment's materialActionApi field from a Dagger provider whenever
 * injectMembers runs.
 */
package com.velmebex.express.ui;

import com.velmebex.express.api.MaterialActionApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaterialRecordListFragment_MembersInjector implements MembersInjector<MaterialRecordListFragment> {
  private final Provider<MaterialActionApi> materialActionApiProvider;

  public MaterialRecordListFragment_MembersInjector(
      Provider<MaterialActionApi> materialActionApiProvider) {
    this.materialActionApiProvider = materialActionApiProvider;
  }

  public static MembersInjector<MaterialRecordListFragment> create(
      Provider<MaterialActionApi> materialActionApiProvider) {
    return new MaterialRecordListFragment_MembersInjector(materialActionApiProvider);
  }

  @Override
  public void injectMembers(MaterialRecordListFragment instance) {
    // The provider is read at each injection, not when the injector is built, so its binding
    // decides which instance the fragment gets.
    injectMaterialActionApi(instance, materialActionApiProvider.get());
  }

  /**
   * Static so a caller holding a MaterialActionApi can assign it with no provider; it writes the
   * non-private field directly.
   */
  public static void injectMaterialActionApi(MaterialRecordListFragment instance,
      MaterialActionApi materialActionApi) {
    instance.materialActionApi = materialActionApi;
  }
}
