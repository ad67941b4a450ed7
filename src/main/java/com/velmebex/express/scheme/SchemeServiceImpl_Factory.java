/*
 * Builds SchemeServiceImpl with a Context passed to its constructor and four API dependencies set
 * afterwards as fields. create captures five providers. get resolves the Context first, constructs
 * the object through newInstance, then resolves each API provider and assigns the result through
 * the static setters of SchemeServiceImpl_MembersInjector. Every provider is read on every get,
 * and a new SchemeServiceImpl is returned each time.
 */
package com.velmebex.express.scheme;

import android.content.Context;

import com.velmebex.creditpay.api.FcpForeignApi;
import com.velmebex.express.api.MaterialActionApi;
import com.velmebex.express.launcher.api.ILauncherApi;
import com.velmebex.express.parcel.query.api.ParcelQueryApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchemeServiceImpl_Factory implements Factory<SchemeServiceImpl> {
  private final Provider<Context> mContextProvider;

  private final Provider<ILauncherApi> launcherApiProvider;

  private final Provider<ParcelQueryApi> parcelQueryApiProvider;

  private final Provider<MaterialActionApi> materialActionApiProvider;

  private final Provider<FcpForeignApi> fcpForeignApiProvider;

  public SchemeServiceImpl_Factory(Provider<Context> mContextProvider,
      Provider<ILauncherApi> launcherApiProvider,
      Provider<ParcelQueryApi> parcelQueryApiProvider,
      Provider<MaterialActionApi> materialActionApiProvider,
      Provider<FcpForeignApi> fcpForeignApiProvider) {
    this.mContextProvider = mContextProvider;
    this.launcherApiProvider = launcherApiProvider;
    this.parcelQueryApiProvider = parcelQueryApiProvider;
    this.materialActionApiProvider = materialActionApiProvider;
    this.fcpForeignApiProvider = fcpForeignApiProvider;
  }

  @Override
  public SchemeServiceImpl get() {
    // Only the Context is a constructor argument, so the constructor runs before any of the four
    // API fields has been set.
    SchemeServiceImpl instance = newInstance(mContextProvider.get());
    // The fields are set in a fixed order: launcher, parcel query, material action, then the
    // foreign API. If a provider throws partway, nothing is returned and the half-filled object is
    // dropped.
    SchemeServiceImpl_MembersInjector.injectLauncherApi(instance, launcherApiProvider.get());
    SchemeServiceImpl_MembersInjector.injectParcelQueryApi(instance, parcelQueryApiProvider.get());
    SchemeServiceImpl_MembersInjector.injectMaterialActionApi(instance, materialActionApiProvider.get());
    SchemeServiceImpl_MembersInjector.injectFcpForeignApi(instance, fcpForeignApiProvider.get());
    return instance;
  }

  public static SchemeServiceImpl_Factory create(Provider<Context> mContextProvider,
      Provider<ILauncherApi> launcherApiProvider,
      Provider<ParcelQueryApi> parcelQueryApiProvider,
      Provider<MaterialActionApi> materialActionApiProvider,
      Provider<FcpForeignApi> fcpForeignApiProvider) {
    return new SchemeServiceImpl_Factory(mContextProvider, launcherApiProvider, parcelQueryApiProvider, materialActionApiProvider, fcpForeignApiProvider);
  }

  public static SchemeServiceImpl newInstance(Context mContext) {
    return new SchemeServiceImpl(mContext);
  }
}
