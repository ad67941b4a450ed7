package com.velmebex.express.printer.data

/**
 * Place of one element on the print canvas: position, measured size, rotation, scale and whether it is selected.
 */
open class PrinterViewModel {
    @JvmField var x = 0f
    @JvmField var y = 0f
    @JvmField var width = 0
    @JvmField var height = 0
    @JvmField var rotation = 0f
    @JvmField var scale = 1f
    @JvmField var selected = false
}
