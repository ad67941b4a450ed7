/*
 * Resets the receiver section: name, phone and address text are emptied, and the zone tab shows
 * the selectZoneHint text.
 */
package com.velmebex.express.placeorder

import android.widget.TextView
import com.velmebex.express.R

internal class BasePlaceOrderFragmentInitListener13(
    private val fragment: BasePlaceOrderFragment,
) : (TextView) -> Unit {
  override operator fun invoke(it: TextView): Unit {
    fragment.binding.receiverNameEdit.setText("")
    fragment.binding.receiverPhoneEdit.setText("")
    fragment.binding.receiverZoneTab.getTvName().setText(fragment.getString(R.string.selectZoneHint))
    fragment.binding.receiverAddressEdit.setText("")
    // With the address item set to null, the receiver check in
    // BasePlaceOrderFragmentInitListener11 fails until a new item is chosen.
    fragment.placeOrder.setMReceiverAddressTableItem(null)
  }
}
