/*
 * Picker entry for a weight that shows its text label and keeps the numeric value.
 */
package com.velmebex.express.deliver.data

import com.velmebex.widget.wheelview.IPickerViewData

class WeightData(weight: Int, text: String) : IPickerViewData {

    private val wightNumber = weight

    private val wightText = text

    override fun getPickerViewText(): String {
        return wightText
    }

}
