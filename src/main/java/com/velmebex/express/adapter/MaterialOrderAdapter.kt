/*
 * Binds one material order row from a MewMaterialItem: parcel and order numbers with copy support,
 * status, image, amount, piece count, a time line and the receiver. The order state picks which
 * time label and which actions are shown. Clicks on the status, cancel and sign views all go to
 * one callback with the data and the clicked view id, so the owner tells actions apart by id.
 */
package com.velmebex.express.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.velmebex.express.R
import com.velmebex.express.service.MewMaterialItem
import com.velmebex.express.utils.formatAmountWithComma
import com.velmebex.express.utils.formatTimestamp
import com.velmebex.express.utils.setDefCopyAfter
import com.velmebex.express.utils.setDebouncedClickListener
import com.velmebex.widget.copytext.CopyTextView

class MaterialOrderAdapter(layoutId: Int): ItemListAdapter(layoutId) {
    /**
     * Receives the row's item and one of R.id.tv_parcel_status, R.id.cancel_order or
     * R.id.sign_action; with no callback set, taps do nothing.
     */
    var callback  : ((MewMaterialItem, Int)->Unit)? = null
    override fun bindItem(holder: ExpressItemViewHolder, item: Any) {
        val data = item as MewMaterialItem
        holder.itemView.findViewById<CopyTextView>(R.id.tv_parcel_no).setText(data.pno ?: "")
        holder.itemView.findViewById<CopyTextView>(R.id.tv_parcel_no).setDefCopyAfter(data.pno
            ?: "")
        // INVISIBLE rather than GONE hides the number and its label but keeps their space, so the
        // layout does not shift.
        if (TextUtils.isEmpty(data.pno)) {
            holder.itemView.findViewById<CopyTextView>(R.id.tv_parcel_no).visibility = View.INVISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_parcel_no_tips).visibility =
                View.INVISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_parcel_no_tips).visibility = View.VISIBLE
            holder.itemView.findViewById<CopyTextView>(R.id.tv_parcel_no).visibility = View.VISIBLE
        }
        holder.itemView.findViewById<TextView>(R.id.tv_parcel_status).text = data.state_text
        holder.itemView.findViewById<TextView>(R.id.tv_parcel_status).setDebouncedClickListener {
            callback?.invoke(data, R.id.tv_parcel_status)
        }
        // The arrow beside the status appears only for state 4.
        if (data.state == 4) {
            holder.itemView.findViewById<ImageView>(R.id.status_right).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.status_right).visibility = View.GONE
        }
        // A null or empty URL list passes null to Glide, and the placeholder default picture is
        // shown.
        Glide.with(holder.itemView.context)
            .load(data.material_urls?.firstOrNull()).placeholder(R.mipmap.default_pic)
            .into(holder.itemView.findViewById<ImageView>(R.id.material_logo))
        holder.itemView.findViewById<TextView>(R.id.material_desc).text = data.material_specification


        // The shown price comes from cod_amount, with null counted as 0 and any fractional part
        // dropped by toLong.
        holder.itemView.findViewById<TextView>(R.id.material_price).text =
            "฿${formatAmountWithComma(data.cod_amount?.toLong() ?: 0)}"

        // A null num is replaced by an empty string before the format is applied.
        holder.itemView.findViewById<TextView>(R.id.material_num).text = String.format(
            holder.itemView.context.getString(R.string.total_pieces),
            data.num ?: ""
        )


        holder.itemView.findViewById<CopyTextView>(R.id.order_no).setText(data.id ?: "")
        holder.itemView.findViewById<CopyTextView>(R.id.order_no).setDefCopyAfter(data.id
            ?: "")

        // The time is cleared first so a recycled row shows blank, not an old time, when the
        // chosen timestamp is null.
        holder.itemView.findViewById<TextView>(R.id.parcel_time).text = ""
        // State 4 shows the sign time from sign_at; every other state shows the creation time from
        // created_at. For example, state 3 with created_at set shows the creation time.
        if (data.state != 4) {
            holder.itemView.findViewById<TextView>(R.id.parcel_time_desc)
                .setText(holder.itemView.context.getString(R.string.res_create_order_time))
            if (data.created_at != null) {
                holder.itemView.findViewById<TextView>(R.id.parcel_time).text =
                    formatTimestamp(data.created_at!!.toLong())
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.parcel_time_desc).text =
                holder.itemView.context.getString(R.string.res_sign_time)
            if (data.sign_at != null) {
                holder.itemView.findViewById<TextView>(R.id.parcel_time).text =
                    formatTimestamp(data.sign_at!!.toLong())
            }
        }


        holder.itemView.findViewById<TextView>(R.id.receiver_name_phone).text =
            data.dst_name + " " + data.dst_phone
        holder.itemView.findViewById<TextView>(R.id.receiver_address).text =
            "${data.dst_district_name} ${data.dst_city_name} ${data.dst_province_name}\n${data.dst_detail_address}"


        // Cancel is shown only when state is 0 and channel is 1; state 0 with channel null or 2
        // hides it.
        holder.itemView.findViewById<TextView>(R.id.cancel_order).visibility =
            if (data.state == 0 && data.channel != null && data.channel == 1) {
                View.VISIBLE
            } else View.GONE
        holder.itemView.findViewById<TextView>(R.id.cancel_order)
            .setDebouncedClickListener {
                callback?.invoke(
                    data,
                    R.id.cancel_order
                )
            }
        // The sign action is offered only in state 3.
        holder.itemView.findViewById<TextView>(R.id.sign_action).visibility =
            if (data.state == 3) {
                View.VISIBLE
            } else View.GONE
        holder.itemView.findViewById<TextView>(R.id.sign_action).setDebouncedClickListener {
            callback?.invoke(
                data,
                R.id.sign_action
            )

        }

    }


}
