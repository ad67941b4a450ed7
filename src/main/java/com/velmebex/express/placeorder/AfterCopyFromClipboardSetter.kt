/*
 * Writes phone, name and detail address into both the input fields and fragment.placeOrder, so the
 * screen and the order stay in step.
 */
package com.velmebex.express.placeorder

import kotlin.jvm.functions.Function3

class AfterCopyFromClipboardSetter(private val fragment: BasePlaceOrderFragment) :
    Function3<String?, String?, String?, Unit> {
    override fun invoke(phone: String?, name: String?, detailAddress: String?) {
        fragment.binding.etName.setText(name)
        fragment.binding.etPhone.setText(phone)
        fragment.binding.etDetailAddress.setText(detailAddress)

        // Null name and phone are stored as empty strings, while a null detail address stays null.
        fragment.placeOrder.name = name ?: ""
        fragment.placeOrder.phone = phone ?: ""
        fragment.placeOrder.detail_address = detailAddress
    }
}
