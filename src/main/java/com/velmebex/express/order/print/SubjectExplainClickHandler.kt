package com.velmebex.express.order.print

import android.widget.TextView
import com.velmebex.express.R
import kotlin.reflect.x_2

/**
 * 物品说明按钮监听事件
 */
internal class SubjectExplainClickHandler(private val fragment: BasePrintOrderFragment) :
    Function1<TextView, Unit> {
    override fun invoke(it: TextView) {
        // Depends only on the string resource, not on the clicked view.
        x_2.k(fragment, R.string.subject_explain_detail)
    }
}
