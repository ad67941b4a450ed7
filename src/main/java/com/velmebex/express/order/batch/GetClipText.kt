/*
 * Forwards clipboard text to address parsing; a null clip becomes the text "null".
 */
package com.velmebex.express.order.batch

class GetClipText(val fragment: BatchFragment): (CharSequence?) -> Unit {
    override fun invoke(data: CharSequence?) {
        fragment.dealWithAddressParse(data.toString())
    }
}
