/*
 * Binds one detail order row per DetailOrderData entry on top of ItemListAdapter's list and view
 * holder. Each bind fills the image, the parcel number, the status, the specification, the price
 * and the piece count, then decides whether a cancel action is shown. Clicks on cancel are not
 * handled here; they go out through the callback with the clicked view id, so the owner must set
 * callback before the user can act.
 */
package com.velmebex.express.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.velmebex.express.R
import com.velmebex.express.service.DetailOrderData
import com.velmebex.express.utils.formatAmountWithComma
import com.velmebex.express.utils.setDefCopyAfter
import com.velmebex.express.utils.setDebouncedClickListener
import com.velmebex.widget.copytext.CopyTextView

class DetailMaterialAdapter(layoutId: Int) : ItemListAdapter(layoutId) {


    /**
     * Receives the row's data and the id of the clicked view; R.id.cancel_order is the only id
     * sent from this adapter, and a null callback makes the click do nothing.
     */
    var callback: ((DetailOrderData, Int) -> Unit)? = null

    override fun bindItem(holder: ExpressItemViewHolder, item: Any) {
        //set data
        val data = item as DetailOrderData
        // Only the first URL is shown; a null or empty list loads the bundled default picture so a
        // recycled row never keeps an earlier order's image.
        if (!data.material_urls.isNullOrEmpty()) {

            Glide.with(holder.itemView.context)
                .load(data.material_urls!!.get(0))
                .into(holder.itemView.findViewById<ImageView>(R.id.material_logo))
        } else {
            Glide.with(holder.itemView.context)
                .load(R.mipmap.default_pic)
                .into(holder.itemView.findViewById<ImageView>(R.id.material_logo))
        }


        // A missing parcel number hides the view and clears its text, so a reused row cannot show
        // the previous number.
        if (!TextUtils.isEmpty(data.pno)) {
            holder.itemView.findViewById<CopyTextView>(R.id.mr_pno).visibility = View.VISIBLE
            holder.itemView.findViewById<CopyTextView>(R.id.mr_pno)
                .setText(holder.itemView.context.getString(R.string.ma_pno) + "\t" + (data.pno
                    ?: ""))
            holder.itemView.findViewById<CopyTextView>(R.id.mr_pno).setDefCopyAfter(data.pno
                ?: "")
        } else {
            holder.itemView.findViewById<CopyTextView>(R.id.mr_pno).visibility = View.GONE
            holder.itemView.findViewById<CopyTextView>(R.id.mr_pno).setText("")
        }
        holder.itemView.findViewById<TextView>(R.id.mr_sun_status).text = "${data.state_text}"



        holder.itemView.findViewById<TextView>(R.id.material_desc).text =
            "${data.material_specification}"

        // A null material_price counts as 0; the value is cut to a Long before formatting, so any
        // fractional part is dropped.
        holder.itemView.findViewById<TextView>(R.id.material_price).text =
            "฿" + formatAmountWithComma(data.material_price?.toLong() ?: 0)


        holder.itemView.findViewById<TextView>(R.id.material_num).text = String.format(
            holder.itemView.context.getString(R.string.total_pieces),
            data.num
        )






        // The cancel button is visible only for state 0 or 1; for example state 2 falls outside
        // 0..1 and gives GONE.
        holder.itemView.findViewById<TextView>(R.id.cancel_order).visibility =
            if ((0..1).contains(data.state)) View.VISIBLE else View.GONE
        // The listener is set on every bind, so it always captures the data of the row now shown.
        holder.itemView.findViewById<TextView>(R.id.cancel_order).setDebouncedClickListener {
            callback?.invoke(
                data,
                R.id.cancel_order
            )

        }
    }

}
