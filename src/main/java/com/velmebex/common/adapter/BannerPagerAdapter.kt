/*
 * Supplies ViewPager pages, each an inflated ImageView that Glide fills with centre-cropped
 * content. A page's source is the image URL from bannerItems when that list has entries; otherwise
 * it is an entry of resources, which addResources builds up. getCount and instantiateItem pick the
 * source by the same test, so positions index into the same list.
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

class BannerPagerAdapter(
    val context: Context,
    val rounded: Boolean,
    val radius: Float
) : PagerAdapter() {
    /**
     * Declared as Any but always holds a List; addResources and getCount cast it back.
     */
    var resources: Any = listOf<Any>()
    val bannerItems = ArrayList<BannerItem>()

    var onItemClickListener: ((BannerItem) -> Unit)? = null

    fun addResources(vararg resources: Int) {
        val list = when (resources.size) {
            0 -> emptyList<Int>()
            1 -> listOf(resources[0])
            else -> resources.toList()
        }
        // This builds a new list rather than changing the old one, e.g. [a] plus addResources(b,
        // c) gives [a, b, c].
        this.resources = (this.resources as Collection<Any>) + list
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // Banner items take priority, e.g. 3 items and 5 resources give a count of 3.
        return bannerItems.takeIf { it.isNotEmpty() }?.size ?: (resources as List<Any>).size
    }



    /**
     * The object returned by instantiateItem is the page view itself, so equality identifies it.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(group: ViewGroup, position: Int): Any {
        // The layout's root must be an ImageView, or the cast throws. It is inflated without a
        // parent because addView attaches it below.
        val imageView = LayoutInflater
            .from(context)
            .inflate(R.layout.home_center_adv_layout, null) as ImageView
        val source = if (bannerItems.isNotEmpty()) {
            bannerItems[position].img_url
        } else
            (resources as List<Any>)[position]

        // The corner radius is truncated to whole pixels, e.g. 8.7 becomes 8.
        if (rounded) {
            Glide.with(context)
                .load(source)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(RoundedCorners(radius.toInt())))
                .into(imageView)
        } else {
            Glide.with(context)
                .load(source)
                .centerCrop()
                .into(imageView)
        }
        // The click goes to onItemClickListener with the item at this position; pages built from
        // resources have no item and ignore clicks.
        imageView.setOnClickListener { bannerItems.getOrNull(position)?.let { onItemClickListener?.invoke(it) } }
        // The view is added to the container before it is returned, so destroyItem can later
        // remove the same object.
        group.addView(imageView)
        return imageView
    }

    override fun getItemPosition(`object`: Any): Int {
        // pages are always re-instantiated on notifyDataSetChanged
        return -2
    }
}
