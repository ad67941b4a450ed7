/*
 * Lists phone numbers given as plain strings on top of ItemListAdapter, and reports a delete tap
 * on a row through the callback.
 */
package com.velmebex.express.adapter

import android.widget.ImageView
import android.widget.TextView
import com.velmebex.express.R

class PhoneListAdapter(layoutId: Int): ItemListAdapter(layoutId) {
    /**
     * Gets the number of the row whose delete icon was tapped; nothing happens while it is null.
     */
    var callback  : ((String)->Unit)? = null
    override fun bindItem(holder: ExpressItemViewHolder, item: Any) {

        val data = item as String
        holder.itemView.findViewById<TextView>(R.id.imr_phone).text = data



        // Deletion hands the row's number to the callback (ReceiptClickListener2's mode 7, moved
        // here).
        holder.itemView.findViewById<ImageView>(R.id.imr_delete).setOnClickListener {
                callback?.invoke(data)
        }



    }


}
