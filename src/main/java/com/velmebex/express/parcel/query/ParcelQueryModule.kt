/*
 * Dagger module that binds the parcel query API and repository interfaces to their implementation
 * classes. Any injection site that asks for an interface receives the bound implementation.
 */
package com.velmebex.express.parcel.query

import com.velmebex.express.parcel.query.api.ParcelQueryApi
import com.velmebex.express.parcel.query.api.impl.ParcelQueryApiImpl
import com.velmebex.express.parcel.query.api.repository.ParcelQueryRepository
import com.velmebex.express.parcel.query.repository.ParcelQueryRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
abstract class ParcelQueryModule {
  @Binds
  abstract fun bindParcelQueryModuleApi(parcelQueryModuleApiImpl: ParcelQueryApiImpl): ParcelQueryApi

  @Binds
  abstract fun bindParcelQueryRepository(parcelQueryRepositoryImpl: ParcelQueryRepositoryImpl): ParcelQueryRepository
}
