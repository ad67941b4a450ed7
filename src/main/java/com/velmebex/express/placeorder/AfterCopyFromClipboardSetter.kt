package com.velmebex.express.placeorder

import kotlin.jvm.functions.Function3

class AfterCopyFromClipboardSetter(private val fragment: BasePlaceOrderFragment) :
    Function3<String?, String?, String?, Unit> {
    override fun invoke(p1: String?, p2: String?, p3: String?) {
        fragment.binding.etName.setText(p2)
        fragment.binding.etPhone.setText(p1)
        fragment.binding.etDetailAddress.setText(p3)

        // Model fields mirror the text fields; name and phone fall back to "" on null, while
        // detail_address may stay null.
        fragment.placeOrder.name = p2 ?: ""
        fragment.placeOrder.phone = p1 ?: ""
        fragment.placeOrder.detail_address = p3
    }
}
