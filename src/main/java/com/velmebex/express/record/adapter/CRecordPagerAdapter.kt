/*
 * Supplies the two pages of a parcel detail ViewPager2, the route page and then the parcel info
 * page, with titles in the same order. Both fragments are built once in the constructor and
 * returned by position.
 */
package com.velmebex.express.record.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velmebex.common.CommonHelper
import com.velmebex.express.R
import com.velmebex.express.record.CParcelDetailFragment
import com.velmebex.express.record.CParcelInfoFragment
import com.velmebex.express.record.CRouteFragment
import com.velmebex.express.record.data.ParcelInfoData
import com.velmebex.core.fragment.BaseFragment
class CRecordPagerAdapter(
    context: Context,
    fragment: CParcelDetailFragment,
    pno: String,
    isSendParcel : Boolean?,
    private val listener: ((ParcelInfoData) -> Unit)?
): FragmentStateAdapter(fragment) {
    private var titles = emptyList<String>()
    init {
        titles = titles.plus(context.getString(R.string.routeMessage))
            .plus(context.getString(R.string.parcelOrderInfo))
    }
    var fragments = emptyList<Fragment>()

    init {

        //第一个fragment
        val messageFragment = CRouteFragment()
        //第二个fragment
        val infoFragment = CParcelInfoFragment {
            // When the info page reports its ParcelInfoData, the data goes on to the optional
            // listener; if there is no listener, it is dropped.
            listener?.invoke(it)
        }.apply {
            arguments = CommonHelper.createBundle(
                key = "pno",
                    value = pno
                ).apply {
                    // isSendParcel must not be null here, or the constructor throws; its value is
                    // stored under the isReceiveParcel key.
                    putBoolean("isReceiveParcel",isSendParcel!!)
                }
        }

        fragments = fragments.plus(listOf<BaseFragment>(messageFragment, infoFragment))
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
