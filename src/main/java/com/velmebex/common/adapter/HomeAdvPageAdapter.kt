/*
 * Pager adapter for a banner that shows either remote banner images or local drawable ids, and
 * uses the banner list whenever it holds any item. Each page is a fresh ImageView loaded by Glide
 * and center-cropped, with rounded corners when haveRat is set. A tap passes the page's BannerItem
 * to the registered callback. Both update methods append to their list and then rebuild every
 * page.
 */
package com.velmebex.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.velmebex.common.banner.data.BannerItem
import com.velmebex.express.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class HomeAdvPageAdapter(val context: Context, val ratio: Float, val haveRat: Boolean = false, val roundLength: Float = 0f) : PagerAdapter() {

    /**
     * Local resource ids are shown only while pageImageData is empty.
     */
    private var pageData = emptyList<Int>()
    private val pageImageData = arrayListOf<BannerItem>()
    private var mItemClickCallback: ((BannerItem) -> Unit)? = null

    /**
     * Ids are appended, not replaced; for example, updateData(a) followed by updateData(b) gives
     * two pages.
     */
    fun updateData(vararg resData: Int) {
        pageData += resData.toList()
        notifyDataSetChanged()
    }

    fun updateData(bannerList: List<BannerItem>?) {
        // A null or empty list is ignored and does not trigger a refresh.
        if (!bannerList.isNullOrEmpty()) {
            pageImageData.addAll(bannerList)
            notifyDataSetChanged()
        }
    }

    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun getCount(): Int {
        return if (pageImageData.isNotEmpty()) {
            pageImageData.size
        } else
            pageData.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The layout root must be an ImageView because it is cast below, and no parent is passed
        // because the view is added to the container by hand.
        val view = LayoutInflater.from(context).inflate(R.layout.home_center_adv_layout, null)
        val advView: ImageView = view as ImageView
        val url: String? = if (pageImageData.isNotEmpty()) {
            (pageImageData[position]).img_url
        } else {
            "res:///${pageData[position]}"
        }
        if (haveRat)
            Glide.with(context).load(url).centerCrop().apply(RequestOptions.bitmapTransform(RoundedCorners(roundLength.toInt()))).into(advView)
        else
            Glide.with(context).load(url).centerCrop().into(advView)
        advView.setOnClickListener {
            // On a local-resource page no BannerItem exists, so a tap reaches only the tracking
            // call.
            pageImageData.takeIf { it.isNotEmpty() }?.get(position)?.run {
                mItemClickCallback?.invoke(this)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        container.addView(advView)
        return advView
    }

    fun setOnItemClickCallback(itemClickCallback: (BannerItem) -> Unit) {
        mItemClickCallback = itemClickCallback
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged rebuild every page, so appended data shows at once.
     */
    override fun getItemPosition(`object`: Any) = PagerAdapter.POSITION_NONE
}
