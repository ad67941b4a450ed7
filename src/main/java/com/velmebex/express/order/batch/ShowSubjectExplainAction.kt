/*
 * Click handler that ignores the tapped view and shows the subject explanation as a toast.
 */
package com.velmebex.express.order.batch

import android.widget.TextView
import com.velmebex.express.R
import org.jetbrains.anko.support.v4.toast

class ShowSubjectExplainAction(private val batchFragment: BatchFragment) :
    (TextView) -> Unit {
    override fun invoke(view: TextView) {
        batchFragment.toast(R.string.subject_explain_detail)
    }
}
