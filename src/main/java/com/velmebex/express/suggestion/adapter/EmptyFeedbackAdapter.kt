/*
 * Supplies the empty-feedback row layout to BaseAdapter and binds no data, because fillData leaves
 * every row unchanged.
 */
package com.velmebex.express.suggestion.adapter

import com.velmebex.common.adapter.BaseAdapter
import com.velmebex.common.adapter.BaseViewHolder2
import com.velmebex.express.R

class EmptyFeedbackAdapter : BaseAdapter(R.layout.item_empty_feedback_layout) {
    override fun fillData(holder: BaseViewHolder2?, position: Int, t: Any?) {
    }
}
