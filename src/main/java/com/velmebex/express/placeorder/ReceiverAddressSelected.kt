/*
 * Handles a chosen receiver area by storing the item on placeOrder and showing district, city,
 * province and postal code, separated by spaces, in the area tab. It then requests delivery
 * methods; the data and position arguments are unused.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.configuration.data.BatchUserData
import kotlin.jvm.functions.Function3

internal class ReceiverAddressSelected(
  private val fragment: BasePlaceOrderFragment
) :
  Function3<BatchUserData, AddressTableItem, Int, Unit> {
  override fun invoke(data: BatchUserData, item: AddressTableItem, position: Int) {
    fragment.placeOrder.mReceiverAddressTableItem = item
    fragment.placeOrder.mReceiverAddressTableItem?.let {
      fragment.binding.tabArea.tvName.text =
        "${it.district_name} ${it.city_name} ${it.province_name} ${it.postal_code}"
    }
    // Runs after the item is stored, so the request sees the new area.
    fragment.requestDeliveryMethod()
  }
}
