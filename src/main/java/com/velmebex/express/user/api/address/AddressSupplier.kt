package com.velmebex.express.user.api.address

import com.velmebex.express.user.api.common.AddressData

/**
 * The user's default deliver and receiver addresses, as [com.velmebex.express.user.address.DefaultAddressSupplier] keeps them.
 */
interface AddressSupplier {
    fun getDefaultDeliverAddress(): AddressData?

    fun getDefaultReceiverAddress(): AddressData?

    fun setDefaultDeliverAddress(value: AddressData?)

    fun setDefaultReceiverAddress(value: AddressData?)
}
