package com.velmebex.express.printer.data

/**
 * Place of one element on the print canvas: position, measured size, rotation, scale and whether it is selected.
 */
open class PrinterViewModel {
    var left = 0f
    var top = 0f
    var width = 0
    var height = 0
    var rotate = 0f
    var scale = 1f
    var isSelected = false
}
