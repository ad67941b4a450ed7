package com.velmebex.common.invoice

/**
 * Told by WheelSelectDialog on confirm, with the dialog's items and the chosen index.
 */
fun interface OnWheelSelectListener {
    fun onWheelSelectListener(items: ArrayList<String>, index: Int)
}
