/*
 * Presents a fixed list of strings to a wheel view, finding items by index and by equality.
 */
package com.velmebex.express.suggestion.adapter

import com.velmebex.widget.wheelview.WheelAdapter

class FeedbackWheelAdapter(val list: List<String>) : WheelAdapter<Any> {
    override fun indexOf(o: Any): Int = list.indexOf(o)

    override val itemsCount: Int get() = list.size

    override fun getItem(index: Int): Any = list[index]
}
