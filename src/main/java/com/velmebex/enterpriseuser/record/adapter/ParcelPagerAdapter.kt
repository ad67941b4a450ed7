/*
 * Backs a ViewPager2 with the route page and the parcel info page. Both pages are built once when
 * the adapter is created. The parcel info page gets the pno and receive flag as arguments, and any
 * ParcelInfoData it reports goes to the info callback. The two update methods first look for the
 * page attached under the host's childFragmentManager and fall back to the stored instance. They
 * pass data on only while that page is visible.
 */
package com.velmebex.enterpriseuser.record.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velmebex.common.CommonHelper
import com.velmebex.enterpriseuser.record.ParcelInfoFragment
import com.velmebex.enterpriseuser.record.RouteFragment
import com.velmebex.express.parcel.query.api.RouteInfo
import com.velmebex.express.parcel.query.api.SignInfo
import com.velmebex.express.record.data.ParcelInfoData
import com.velmebex.core.fragment.BaseFragment
/**
 * Pages are fixed at creation: index 0 is the route page, index 1 the parcel info page.
 * updateParcelMsg and updateViews use the attached page instances, else cast by these indexes.
 */
class ParcelPagerAdapter(
    context: Context,
    owner: Fragment,
    pno: String,
    isReceiveParcel: Boolean?,
    info: (ParcelInfoData) -> Unit
) : FragmentStateAdapter(owner) {

    /**
     * getItemCount and createFragment both read this list, so its order must match the index casts
     * in the update methods.
     */
    var fragmentList = listOf<BaseFragment>()

    private val infoCallBack = info

    private val hostFragment = owner

    init {
        val routeFragment = RouteFragment()
        val parcelInfoFragment = ParcelInfoFragment {
            infoCallBack(it)
        }
        val bundle = CommonHelper.createBundle("pno", pno)
        // A null isReceiveParcel is stored as false.
        bundle.putBoolean("isReceiveParcel", isReceiveParcel ?: false)
        parcelInfoFragment.arguments = bundle

        fragmentList = fragmentList + listOf(routeFragment, parcelInfoFragment)
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the instances built in init, not new fragments.
        return fragmentList[position]
    }

    fun updateParcelMsg(pno: String) {
        // If the fallback instance is not attached yet, isVisible is false and no parcel info is
        // loaded.
        val parcelInfoFragment = hostFragment.childFragmentManager.fragments
            .filterIsInstance<ParcelInfoFragment>().firstOrNull()
            ?: fragmentList[1] as ParcelInfoFragment
        if (parcelInfoFragment.isVisible) {
            parcelInfoFragment.getParcelInfo(pno)
        }
    }

    fun updateViews(parcel_routes: ArrayList<RouteInfo>, sign_info: SignInfo?) {
        val routeFragment = hostFragment.childFragmentManager.fragments
            .filterIsInstance<RouteFragment>().firstOrNull()
            ?: fragmentList[0] as RouteFragment
        // Route data sent while the page is hidden or detached is dropped, not queued.
        if (routeFragment.isVisible) {
            routeFragment.getRouteData(parcel_routes, sign_info)
        }
    }
}
