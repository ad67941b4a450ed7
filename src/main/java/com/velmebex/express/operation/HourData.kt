/*
 * A picker entry for an hour, zero-padded to two digits, with its offset in seconds; for example,
 * 3 gives 10800.
 */
package com.velmebex.express.operation

import com.bigkoo.pickerview.model.IPickerViewData

class HourData(val hour: Int) : IPickerViewData {
    val hourOffset = hour * 60 * 60L

    override fun getPickerViewText(): String {
        return if (hour < 10) "0$hour" else "$hour"
    }
}
