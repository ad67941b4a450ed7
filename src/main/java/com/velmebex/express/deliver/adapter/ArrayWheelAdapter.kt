/*
 * Wheel adapter over a list copied into items; an out-of-range index reads as an empty string, and
 * indexOf returns -1 for a value that is absent.
 */
package com.velmebex.express.deliver.adapter

import com.velmebex.widget.wheelview.WheelAdapter

class ArrayWheelAdapter() : WheelAdapter<Any> {
  val items = arrayListOf<Any>()

  constructor(items: List<Any>, length: Int? = DEFAULT_LENGTH) : this() {
    this.items.addAll(items)
  }

  override fun getItem(index: Int): Any {
    return if (index in items.indices) items[index] else ""
  }

  override val itemsCount: Int
    get() = items.size

  override fun indexOf(o: Any): Int {
    return items.indexOf(o)
  }

  companion object {
    val DEFAULT_LENGTH = 4
  }
}
