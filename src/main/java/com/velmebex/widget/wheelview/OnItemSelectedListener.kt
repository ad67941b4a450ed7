/*
 * Callback that gets an index. As a fun interface, it can be given as a lambda.
 */
package com.velmebex.widget.wheelview

/**
 * @Description: OnItemSelectedListener
 */
fun interface OnItemSelectedListener {
    fun onItemSelected(index: Int)
}
