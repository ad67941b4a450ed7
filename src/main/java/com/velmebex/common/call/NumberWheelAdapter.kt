/*
 * Feeds the numbers 1 to 500 to a wheel view, so index 0 gives 1 and index 499 gives 500.
 */
package com.velmebex.common.call

import com.velmebex.widget.wheelview.WheelAdapter

internal class NumberWheelAdapter : WheelAdapter<Int> {
    private val numberArray = 1..500

    override val itemsCount: Int get() = numberArray.count()
    /**
     * Values outside 1..500 give -1.
     */
    override fun indexOf(o: Int): Int = numberArray.indexOf(o)
    override fun getItem(index:Int):Int =  numberArray.toList()[index]
}
