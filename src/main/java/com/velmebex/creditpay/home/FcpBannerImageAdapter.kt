/*
 * Supplies the banner's pages. Each page is a full-size, center-cropped ImageView created in code,
 * and Glide loads the BannerData's showUrl into the ImageView held by ImageHolder.
 */
package com.velmebex.creditpay.home

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velmebex.creditpay.authentication.credit.data.BannerData
import com.youth.banner.adapter.BannerAdapter

internal class FcpBannerImageAdapter(imageUrls: List<BannerData>) :
    BannerAdapter<BannerData, FcpBannerImageAdapter.ImageHolder>(imageUrls) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        // The parent must be non-null, because the `!!` throws otherwise.
        val imageView = ImageView(parent!!.context)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.layoutParams = params
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        return ImageHolder(imageView)
    }

    public override fun onBindView(holder: ImageHolder?, data: BannerData?, position: Int, size: Int) {
        // Glide is bound to the item view, and a null data item or null showUrl is passed as an
        // empty string instead of null.
        Glide.with(holder!!.itemView).load(data?.showUrl ?: "")
            .into(holder.imageView)
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast holds because onCreateHolder always passes an ImageView.
         */
        var imageView: ImageView = view as ImageView

    }
}
