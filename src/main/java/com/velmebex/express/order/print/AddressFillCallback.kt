/*
 * When the fragment has no address chosen, fills the delivery contact view from the cached default
 * source address. It then always asks the address-parse fragment to read the clipboard.
 */
package com.velmebex.express.order.print

import com.velmebex.express.address.AddressCacheUtils

class AddressFillCallback(private val fragment: BasePrintOrderFragment) : Function0<Unit> {

    override fun invoke() {
        // Posting queues the fill on the view's message queue, so it runs after UI work that is
        // already queued.
        fragment.binding.deliveryContactView.post { runAddressFill(fragment) }
    }

    fun runAddressFill(fragment: BasePrintOrderFragment) {
        if (fragment.addressData == null) {
            val address = AddressCacheUtils.getSrcDefaultAddress()
            if (address != null) {
                fragment.binding.deliveryContactView.setContactInfo(
                    address.name,
                    address.phone,
                    "${address.detail_address}\n${address.district_name} ${address.city_name} " +
                        "${address.province_name} ${address.postal_code}"
                )
            }
            // This is assigned even when the cache returned null, so addressData stays null and a
            // later run tries again.
            fragment.addressData = address
            fragment.updateSubmitEnabled()
        }
        fragment.mAddressParseFragment.copyFromClipboard()
    }
}
