/*
 * Supplies banner images to a carousel. onCreateHolder builds one full-size ImageView per page,
 * and onBindView loads each item's showUrl into it with Glide.
 */
package com.velmebex.creditpay.home

import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.velmebex.creditpay.authentication.credit.data.BannerData
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter(mDatas: List<BannerData>) :
    BannerAdapter<BannerData, ImageViewHolder>(mDatas) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageViewHolder {
        val imageView = ImageView(parent!!.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // CENTER_CROP fills the page while keeping the aspect ratio, trimming whatever overflows.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val holder = ImageViewHolder(imageView)
        holder.imageView = imageView
        return holder
    }

    override fun onBindView(holder: ImageViewHolder?, data: BannerData?, position: Int, size: Int) {
        // A null item or showUrl becomes an empty string instead of null. The request is bound to
        // the item view, so Glide ties it to that view's lifecycle. A null holder throws at the
        // !!.
        Glide.with(holder!!.itemView).load(data?.showUrl ?: "").into(holder.imageView)
    }
}
