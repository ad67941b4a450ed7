/*
 * Assigns the four API fields of a SchemeServiceImpl that already exists. Each static inject
 * method writes one field, and SchemeServiceImpl_Factory calls them right after construction.
 * injectMembers does the same for an instance built elsewhere, taking one value from each stored
 * provider. The Context constructor argument is not handled here.
 */
package com.velmebex.express.scheme;

import com.velmebex.creditpay.api.FcpForeignApi;
import com.velmebex.express.api.MaterialActionApi;
import com.velmebex.express.launcher.api.ILauncherApi;
import com.velmebex.express.parcel.query.api.ParcelQueryApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchemeServiceImpl_MembersInjector implements MembersInjector<SchemeServiceImpl> {
  private final Provider<ILauncherApi> launcherApiProvider;

  private final Provider<ParcelQueryApi> parcelQueryApiProvider;

  private final Provider<MaterialActionApi> materialActionApiProvider;

  private final Provider<FcpForeignApi> fcpForeignApiProvider;

  public SchemeServiceImpl_MembersInjector(Provider<ILauncherApi> launcherApiProvider,
      Provider<ParcelQueryApi> parcelQueryApiProvider,
      Provider<MaterialActionApi> materialActionApiProvider,
      Provider<FcpForeignApi> fcpForeignApiProvider) {
    this.launcherApiProvider = launcherApiProvider;
    this.parcelQueryApiProvider = parcelQueryApiProvider;
    this.materialActionApiProvider = materialActionApiProvider;
    this.fcpForeignApiProvider = fcpForeignApiProvider;
  }

  public static MembersInjector<SchemeServiceImpl> create(
      Provider<ILauncherApi> launcherApiProvider, Provider<ParcelQueryApi> parcelQueryApiProvider,
      Provider<MaterialActionApi> materialActionApiProvider,
      Provider<FcpForeignApi> fcpForeignApiProvider) {
    return new SchemeServiceImpl_MembersInjector(launcherApiProvider, parcelQueryApiProvider, materialActionApiProvider, fcpForeignApiProvider);
  }

  @Override
  public void injectMembers(SchemeServiceImpl instance) {
    // Uses the same order as the factory; a provider that throws leaves the fields after it
    // untouched.
    injectLauncherApi(instance, launcherApiProvider.get());
    injectParcelQueryApi(instance, parcelQueryApiProvider.get());
    injectMaterialActionApi(instance, materialActionApiProvider.get());
    injectFcpForeignApi(instance, fcpForeignApiProvider.get());
  }

  /**
   * Each setter writes its field with no check, so passing null clears it and a second call
   * replaces the earlier value.
   */
  public static void injectLauncherApi(SchemeServiceImpl instance, ILauncherApi launcherApi) {
    instance.launcherApi = launcherApi;
  }

  public static void injectParcelQueryApi(SchemeServiceImpl instance,
      ParcelQueryApi parcelQueryApi) {
    instance.parcelQueryApi = parcelQueryApi;
  }

  public static void injectMaterialActionApi(SchemeServiceImpl instance,
      MaterialActionApi materialActionApi) {
    instance.materialActionApi = materialActionApi;
  }

  public static void injectFcpForeignApi(SchemeServiceImpl instance,
      FcpForeignApi fcpForeignApi) {
    // The fields are assigned from another class in com.velmebex.express.scheme, so Java requires
    // that they are not private.
    instance.fcpForeignApi = fcpForeignApi;
  }
}
