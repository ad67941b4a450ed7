/*
 * Clickable span that runs a callback on tap. Index 3 draws the text without an underline, and
 * every other index keeps the default link style.
 */
package com.velmebex.express.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LambdaClickableSpan(private val callback: () -> Unit, val index: Int = 1) : ClickableSpan() {
    override fun onClick(widget: View) {
        callback.invoke()
    }
    override fun updateDrawState(ds: TextPaint) {
        if (index == 3) {
            ds.isUnderlineText = false
        } else {
            super.updateDrawState(ds)
        }
    }
}
