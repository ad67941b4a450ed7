package com.velmebex.express.printer.util

/**
 * The pools of MatrixUtil and RectUtil: last in, first out, each call under the stack's lock; pop
 * gives null when the stack is empty.
 */
class SynchronizedStack<T> {
    private val items = ArrayDeque<T>()

    @Synchronized
    fun push(item: T) {
        items.addLast(item)
    }

    @Synchronized
    fun pop(): T? = items.removeLastOrNull()

    @Synchronized
    fun clear() {
        items.clear()
    }
}
