/*
 * A picker entry that shows a day label and keeps that day's base timestamp.
 */
package com.velmebex.express.operation

import com.bigkoo.pickerview.model.IPickerViewData

class DayData(timeMills: Long, val label: String) : IPickerViewData {
    val baseTimeMills = timeMills

    override fun getPickerViewText(): String {
        return label
    }
}
