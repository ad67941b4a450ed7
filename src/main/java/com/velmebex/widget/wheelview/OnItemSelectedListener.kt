package com.velmebex.widget.wheelview

/**
 * @Description: OnItemSelectedListener
 */
interface OnItemSelectedListener {
    /**
     * Receives the index of the newly selected item.
     */
    fun onItemSelected(index: Int)
}
