/*
 * Builds a two-page pager for a problem parcel: a route page first, then a parcel info page that
 * holds the given ParcelInfoData. Titles and fragments are created once in init and paired by
 * index. updateViews pushes route data into the first page, but only while that page is visible.
 * Item ids come from the kept fragment instances.
 */
package com.velmebex.express.problematic.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velmebex.core.fragment.ExpressFragment
import com.velmebex.enterpriseuser.record.RouteFragment
import com.velmebex.express.R
import com.velmebex.express.parcel.query.api.RouteInfo
import com.velmebex.express.parcel.query.api.SignInfo
import com.velmebex.express.record.data.ParcelInfoData

class PromaticParcelPageAdapter(
    context: Context,
    owner: Fragment,
    pno: String,
    parcelInfoData: ParcelInfoData
) : FragmentStateAdapter(owner) {

    var fragmentList: List<ExpressFragment> = listOf()
    /**
     * Each title index matches its fragmentList index: 0 is the route page and 1 is the order info
     * page.
     */
    var fragmentTitle: List<String>

    init {
        fragmentTitle = listOf<String>() +
            arrayListOf("${context.getString(R.string.routeMessage)}", "${context.getString(R.string.parcelOrderInfo)}")
        val infoF = ProblematicParcelInfoFragment().apply {
            parcelInfo = parcelInfoData
        }
        fragmentList = fragmentList + arrayListOf(RouteFragment(), infoF)
    }

    fun updateViews(parcel_routes: ArrayList<RouteInfo>, sign_info: SignInfo?) {
        (fragmentList[0] as RouteFragment).takeIf { it.isVisible }?.apply {
            getRouteData(parcel_routes, sign_info)
        }
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    /**
     * Ids follow the kept instances, so after a recreation the pager drops the fragments it
     * restored and places these ones, which updateViews and parcelInfo reach.
     */
    override fun getItemId(position: Int): Long = fragmentList[position].hashCode().toLong()

    /**
     * This must agree with getItemId, so an id counts as contained only while its instance is
     * still in fragmentList.
     */
    override fun containsItem(itemId: Long): Boolean = fragmentList.any { it.hashCode().toLong() == itemId }
}
