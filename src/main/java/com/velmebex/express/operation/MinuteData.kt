/*
 * A picker entry for a minute with an offset of minute×60 seconds; only 0 is padded, to "00", so 5
 * shows as "5".
 */
package com.velmebex.express.operation

import com.bigkoo.pickerview.model.IPickerViewData

class MinuteData(val minute: Int) : IPickerViewData {
    val minuteOffset = minute * 60L

    override fun getPickerViewText(): String {
        return if (minute == 0) "00" else "$minute"
    }
}
