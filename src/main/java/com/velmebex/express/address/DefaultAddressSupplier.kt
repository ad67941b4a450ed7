/*
 * Reads and writes the current user's default sender and receiver addresses on the cached user
 * profile. Reads return a deep copy made by a Gson serialize-then-parse round trip, and writes
 * store such a copy and then save the whole user back through the cache service.
 */
package com.velmebex.express.address

import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.UserCacheEntryPoint
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.api.common.AddressData
import com.google.gson.Gson
import dagger.hilt.android.EntryPointAccessors

object DefaultAddressSupplier {

    /**
     * Resolved through the Hilt entry point on first use, so the application instance must exist
     * before any method here runs.
     */
    private val userCacheServiceLazy by lazy {
        EntryPointAccessors.fromApplication(ExpressApplication.instance(), UserCacheEntryPoint::class.java)
            .userCacheService()
    }

    private val userCacheService: UserCacheService get() = userCacheServiceLazy

    private var cachedReceiverAddress: AddressData? = null

    private var cachedDeliverAddress: AddressData? = null

    // returns a copy of the cached user's default address
    fun getDefaultDeliverAddress(): AddressData? {
        return cachedDeliverAddress ?: Gson().fromJson(
            Gson().toJson(userCacheService.commonUser()?.profile?.src_default_address),
            AddressData::class.java)
    }

    fun getDefaultReceiverAddress(): AddressData? {
        return cachedReceiverAddress ?: Gson().fromJson(
            Gson().toJson(userCacheService.commonUser()?.profile?.dst_default_address),
            AddressData::class.java)
    }

    fun setDefaultDeliverAddress(addressData: AddressData?) {
        // When no user is cached nothing happens; a null profile skips the assignment but still
        // saves the user.
        userCacheService.commonUser()?.let { userData ->
            userData.profile?.src_default_address =
                Gson().fromJson(Gson().toJson(addressData), AddressData::class.java)
            userCacheService.saveUser(userData)
        }
    }

    fun setDefaultReceiverAddress(addressData: AddressData?) {
        userCacheService.commonUser()?.let { userData ->
            userData.profile?.dst_default_address =
                Gson().fromJson(Gson().toJson(addressData), AddressData::class.java)
            userCacheService.saveUser(userData)
        }
    }
}
