package com.velmebex.common.call

import app.wheelview.e

internal class NumberWheelAdapter : e {
    /**
     * Wheel values run 1 to 500; getItem(i) returns i + 1.
     */
    private val numberArray = 1..500

    override fun getItemsCount():Int = numberArray.count()
    override fun indexOf(o: Any): Int = numberArray.indexOf(o)
    override fun getItem(index:Int):Int =  numberArray.toList()[index]
}
