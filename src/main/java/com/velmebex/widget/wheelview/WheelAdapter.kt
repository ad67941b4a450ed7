package com.velmebex.widget.wheelview

/**
 *
 * Abstract Loop Adapter Class
 */
interface WheelAdapter<T> {
    /**
     * Gets the amount of data in the collection
     */
    val itemsCount: Int

    /**
     * Gets the data of the corresponding location
     *
     * @param index index
     * @return data at the specified index
     */
    fun getItem(index: Int): T

    /**
     * Gets the index of the specified item
     *
     * @param o item
     * @return index of the specified item
     */
    fun indexOf(o: T): Int
}
