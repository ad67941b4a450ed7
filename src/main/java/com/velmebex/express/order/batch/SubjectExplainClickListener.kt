package com.velmebex.express.order.batch

import android.widget.TextView
import com.velmebex.express.R
import org.jetbrains.anko.support.v4.toast

class SubjectExplainClickListener(private val fragment: BatchDetailFragment) :
    (TextView) -> Unit {
    /**
     * Ignores the clicked view and shows the explanation string resource as a toast.
     */
    override fun invoke(it: TextView) {
        fragment.toast(R.string.subject_explain_detail)
    }
}
