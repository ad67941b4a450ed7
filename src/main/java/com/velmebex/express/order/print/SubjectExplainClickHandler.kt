/*
 * Shows the subject_explain_detail string as a toast each time the text view is clicked.
 */
package com.velmebex.express.order.print

import android.widget.TextView
import com.velmebex.express.R
import org.jetbrains.anko.support.v4.toast

/**
 * 物品说明按钮监听事件
 */
internal class SubjectExplainClickHandler(private val fragment: BasePrintOrderFragment) :
    Function1<TextView, Unit> {
    override fun invoke(it: TextView) {
        fragment.toast(R.string.subject_explain_detail)
    }
}
