/*
 * Predicate object that accepts a value only if it is a PrinterView.
 */
package com.velmebex.express.printer.ui.view

private object TextBoxItemFilter : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is PrinterView
    }
}
