package com.velmebex.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.b_2
import com.bumptech.glide.load.resource.bitmap.v_2
import com.bumptech.glide.request.e
import com.velmebex.common.banner.data.BannerItem
import com.velmebex.express.R
import pager.FragmentPagerAdapterBase

class BannerPagerAdapter(
    val context: Context,
    val rounded: Boolean,
    val radius: Float
) : FragmentPagerAdapterBase() {
    /**
     * Typed Any but always holds a List; addResources and getCount cast it back.
     */
    var resources: Any = listOf<Any>()
    val bannerItems = ArrayList<BannerItem>()

    var onItemClickListener: ((BannerItem) -> Unit)? = null

    /**
     * Appends to the existing resources, e.g. [a] plus addResources(1, 2) gives [a, 1, 2]; an
     * empty call still refreshes.
     */
    fun addResources(vararg resources: Int) {
        val list = when (resources.size) {
            0 -> emptyList<Int>()
            1 -> listOf(resources[0])
            else -> resources.toList()
        }
        this.resources = (this.resources as Collection<Any>) + list
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // Non-empty bannerItems take precedence; otherwise the page count comes from resources.
        return bannerItems.takeIf { it.isNotEmpty() }?.size ?: (resources as List<Any>).size
    }



    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(group: ViewGroup, position: Int): Any {
        val imageView = LayoutInflater
            .from(context)
            .inflate(R.layout.home_center_adv_layout, null) as ImageView
        val source = if (bannerItems.isNotEmpty()) {
            bannerItems[position].img_url
        } else
            ("res:///" + (resources as List<Any>)[position])

        // radius.toInt() drops the fraction, e.g. 7.9f becomes 7.
        if (rounded) {
            b_2.d(context)
                .l(source)
                .b()
                .a(e.t(v_2(radius.toInt())))
                .x(imageView)
        } else {
            b_2.d(context)
                .l(source)
                .b()
                .x(imageView)
        }
        // kind 0 routes the click back to onItemClickListener with the item at this position.
        imageView.setOnClickListener(AdapterClickListener(position, 0, this))
        group.addView(imageView)
        return imageView
    }

    override fun getItemPosition(`object`: Any): Int {
        // pages are always re-instantiated on notifyDataSetChanged
        return -2
    }
}
