package com.velmebex.widget.wheelview

/**
 * Description : How to display the data when displaying strings
 */
interface IPickerViewData {
    /**
     * get show text
     *
     * @return text
     */
    fun getPickerViewText(): String
}
