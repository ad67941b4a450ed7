/*
 * Fills the phone, name and detail-address fields from parsed clipboard values. A field whose
 * value is null or empty is marked selected instead of written.
 */
package com.velmebex.express.placeorder

import kotlin.jvm.functions.Function5

class AfterCopyFromClipboardSelector(private val fragment: BasePlaceOrderFragment) :
    Function5<String?, String?, String?, String?, String?, Unit> {
    override fun invoke(p1: String?, p2: String?, p3: String?, p4: String?, p5: String?) {
        if (p1.isNullOrEmpty()) {
            fragment.binding.etPhone.isSelected = true
        } else {
            fragment.binding.etPhone.setText(p1)
        }
        if (p2.isNullOrEmpty()) {
            fragment.binding.etName.isSelected = true
        } else {
            fragment.binding.etName.setText(p2)
        }
        if (p3.isNullOrEmpty()) {
            fragment.binding.etDetailAddress.isSelected = true
        } else {
            fragment.binding.etDetailAddress.setText(p3)
        }
        // p4 and p5 are never written anywhere; if either is missing, only the area tab is marked.
        if (p4.isNullOrEmpty() || p5.isNullOrEmpty()) {
            fragment.binding.tabArea.isSelected = true
        }
    }
}
