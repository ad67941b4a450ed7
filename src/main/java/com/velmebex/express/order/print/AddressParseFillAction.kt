/*
 * Copies a parsed city, district and postal code into the fragment's three input fields, writing
 * an empty string for any null value.
 */
package com.velmebex.express.order.print

import android.text.TextUtils

/**
 * 将地址解析结果填入对应输入框
 */
internal class AddressParseFillAction(private val fragment: BasePrintOrderFragment) :
    Function3<String?, String?, String?, Unit> {
    override fun invoke(city: String?, district: String?, postalCode: String?) {
        fragment.binding.etDistrict?.setText(district ?: "")
        // Each field is marked selected exactly when it is still blank after filling, so a null
        // district leaves etDistrict selected.
        fragment.binding.etDistrict?.isSelected =
            TextUtils.isEmpty(fragment.binding.etDistrict.text)
        fragment.binding.etCity?.setText(city ?: "")
        fragment.binding.etCity?.isSelected =
            TextUtils.isEmpty(fragment.binding.etCity.text)
        fragment.binding.etPostalCode?.setText(postalCode ?: "")
        fragment.binding.etPostalCode?.isSelected =
            TextUtils.isEmpty(fragment.binding.etPostalCode.text)
    }
}
