/*
 * Every AddressSupplier injection in an activity gets the single DefaultAddressSupplier object,
 * not a new instance.
 */
package com.velmebex.express.user.address

import com.velmebex.express.user.api.address.AddressSupplier
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
class AddressModule {

    @Provides
    fun provideAddressSupplier(): AddressSupplier {
        return DefaultAddressSupplier
    }
}
