/*
 * Shows the fragment's last parsed text as a toast when the input is clicked, and does nothing if
 * that text is null or empty.
 */
package com.velmebex.express.order.print

import android.text.TextUtils
import com.velmebex.widget.input.ClearImageEditText
import org.jetbrains.anko.support.v4.toast

/**
 * 显示上一次解析的结果按钮
 *
 */
internal class LastParsedTextClickHandler(private val fragment: BasePrintOrderFragment) :
    Function1<ClearImageEditText, Unit> {
    override fun invoke(it: ClearImageEditText) {
        if (!TextUtils.isEmpty(fragment.lastParsedText)) {
            fragment.toast(fragment.lastParsedText)
        }
    }
}
