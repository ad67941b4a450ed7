/*
 * Binds each sign image URL into the row's image view with Glide, showing an error drawable if
 * loading fails.
 */
package com.velmebex.express.parcel.query.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.velmebex.express.R
class SignImageAdapter (layoutId: Int) : BaseAdapter<String>(layoutId){

    override fun fillData(holder: BaseViewHolder, position: Int, data: String) {
        Glide.with(holder.itemView.context).load(data).error(R.drawable.icon_img_error).into(holder.itemView.findViewById<ImageView>(R.id.sign_img_new))
    }
}
