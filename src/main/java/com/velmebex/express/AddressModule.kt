/*
 * Binds AddressBookApi to AddressBookImpl in the singleton graph, so every injection of the
 * interface receives the implementation Hilt builds.
 */
package com.velmebex.express

import com.velmebex.express.address.AddressBookImpl
import com.velmebex.express.api.AddressBookApi

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract  class AddressModule {
    @Binds
    abstract fun bindMaterialActionApi(impl: AddressBookImpl): AddressBookApi
}
