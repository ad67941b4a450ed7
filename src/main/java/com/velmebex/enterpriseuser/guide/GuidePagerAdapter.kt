/*
 * Inflates one image page per Guide for a ViewPager and reports taps back to its owner through
 * BehaviorListener. Each page's view is both the object the pager keeps and the view added to the
 * container, which is why isViewFromObject compares them directly and destroyItem removes the
 * object. The adapter only learns pages through updateData, and the last position decides both the
 * button image and whether a tap means finish.
 */
package com.velmebex.enterpriseuser.guide

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.velmebex.express.R
import androidx.viewpager.widget.PagerAdapter
import com.velmebex.utils.clickWithDefaultTrigger
import com.velmebex.utils.clickWithTrigger

class GuidePagerAdapter(
    val context: Context,
    private val behaviorListener: BehaviorListener
) : PagerAdapter() {

    /**
     * behavior gets true only from the last page's button; close comes from any page's close
     * button.
     */
    interface BehaviorListener {
        fun behavior(closeStatus: Boolean)
        fun close()
    }

    private val pageImageData: ArrayList<Guide> = ArrayList<Guide>()

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return pageImageData.size
    }

    override fun getItemPosition(`object`: Any): Int {
        return pageImageData.indexOf(`object`)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflate = LayoutInflater.from(context).inflate(
            com.velmebex.express.R.layout.item_guide_layout,
            null
        )

        val guideView = inflate.findViewById<ImageView>(R.id._guide_view)
        val close = inflate.findViewById<ImageView>(R.id._close)
        val click = inflate.findViewById<ImageView>(R.id._guide_click)
        // position indexes pageImageData directly, so the pager must never ask for more pages than
        // getCount reports.
        guideView.setImageResource(pageImageData[position].source)

        close.clickWithDefaultTrigger { behaviorListener.close() }

        // The last page gets a different button image from every earlier page.
        click.setImageResource(if (position != pageImageData.size - 1) 2131231158 else 2131231157)

        // Taps go through a 600 ms trigger; with two pages, position 0 sends false and position 1
        // sends true.
        click.clickWithTrigger(600) { behaviorListener.behavior(if (position == pageImageData.size - 1) true else false) }
        container.addView(inflate)
        return inflate
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * Appends rather than replaces, so calling twice with the same list doubles the pages; a null
     * or empty list changes nothing and sends no notification.
     */
    fun updateData(guideList: MutableList<Guide>?) {
        if (!guideList.isNullOrEmpty()) {
            pageImageData.addAll(guideList)
            notifyDataSetChanged()
        }
    }
}
