/*
 * Gives default sender and receiver addresses for the common user, using the profile held by the
 * shared user cache. Each getter returns its local field when set, and otherwise the profile's src
 * or dst default address. The setters change the cached profile in place.
 */
package com.velmebex.express.user.address

import dagger.hilt.EntryPoints
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.ExpressEntryPointEleven
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.api.address.AddressSupplier
import com.velmebex.express.user.api.common.AddressData

object DefaultAddressSupplier : AddressSupplier {
    /**
     * This is resolved when the object is first used, so ExpressApplication.instance must already
     * be set.
     */
    var userCacheService: UserCacheService =
        EntryPoints.get(ExpressApplication.instance!!, ExpressEntryPointEleven::class.java).userCacheService()

    private var defaultDeliverAddress: AddressData? = null
    private var defaultReceiverAddress: AddressData? = null

    override fun getDefaultDeliverAddress(): AddressData? {
        return defaultDeliverAddress ?: userCacheService.commonUser()?.profile?.src_default_address
    }

    override fun getDefaultReceiverAddress(): AddressData? {
        return defaultReceiverAddress ?: userCacheService.commonUser()?.profile?.dst_default_address
    }

    /**
     * With no common user or profile, the value is dropped.
     */
    override fun setDefaultDeliverAddress(value: AddressData?) {
        userCacheService.commonUser()?.profile?.also { profile ->
            profile.src_default_address = value
        }
    }

    override fun setDefaultReceiverAddress(value: AddressData?) {
        userCacheService.commonUser()?.profile?.also { profile ->
            profile.dst_default_address = value
        }
    }
}
