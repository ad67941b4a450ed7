/*
 * Holds the print options. As a data class, its equality and copy cover only printMode,
 * printThickness and copies, while the four alias properties have no storage and pass straight
 * through to the first two fields.
 */
package com.velmebex.express.printer.data

data class PrintSetting(
    var printMode:Int= PRINT_MODE_IMAGE_TEXT,
    var printThickness:Int= PRINT_THICK_HIGH,
    var copies:Int=1
){
    // The preview reads the mode and thickness as mode/thickness, its settings dialog as contentType/density.
    var mode: Int get() = printMode; set(value) { printMode = value }
    var contentType: Int get() = printMode; set(value) { printMode = value }
    var thickness: Int get() = printThickness; set(value) { printThickness = value }
    var density: Int get() = printThickness; set(value) { printThickness = value }

    /**
     * The defaults are image-text mode and high thickness.
     */
    companion object{
        const val PRINT_MODE_IMAGE_TEXT=1
        const val PRINT_MODE_TEXT=2
        const val PRINT_MODE_TEST=3
        const val PRINT_THICK_LOW=0
        const val PRINT_THICK_MID=1
        const val PRINT_THICK_HIGH=2
    }
}
