package com.velmebex.express.adapter

import android.widget.ImageView
import android.widget.TextView
import com.velmebex.common.receipt.ReceiptClickListener2
import com.velmebex.express.R

/**
 * Each row is a plain phone number string.
 */
class PhoneListAdapter(layoutId: Int): ItemListAdapter(layoutId) {
    var callback  : ((String)->Unit)? = null
    override fun bindItem(holder: ExpressItemViewHolder, item: Any) {

        val data = item as String
        holder.itemView.findViewById<TextView>(R.id.imr_phone).text = data



        // Deletion is handed to ReceiptClickListener2, which is given this adapter and the row's
        // number.
        holder.itemView.findViewById<ImageView>(R.id.imr_delete).setOnClickListener(
            ReceiptClickListener2(
                7,
                this,
                data
            )
        )



    }


}
