package com.velmebex.express.placeorder

/**
 * A tap on the rest of the sender card on the modify screens only closes the keyboard: the sender
 * of a placed order is not changed there.
 */
class ReceiverAlterFillListener2(private val fragment: BaseModifyPlaceOrderFragment) : () -> Unit {
    override fun invoke() {
        fragment.hideSoftInput()
    }
}
