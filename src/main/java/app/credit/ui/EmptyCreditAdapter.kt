/*
 * Shows each item as the text of tv_credit_empty in the layout handed to BaseAdapter.
 */
package app.credit.ui

import android.widget.TextView
import com.velmebex.creditpay.common.adapter.BaseAdapter
import com.velmebex.creditpay.common.adapter.ItemViewHolder
import com.velmebex.express.R

class EmptyCreditAdapter : BaseAdapter(
    R.layout.view_credit_empty_layout
) {
    override fun fillData(holder: ItemViewHolder, position: Int, item: Any?) {
        // A null or non-String item makes this cast throw.
        val data = item as String
        holder.itemView.findViewById<TextView>(R.id.tv_credit_empty).text = data
    }

}
