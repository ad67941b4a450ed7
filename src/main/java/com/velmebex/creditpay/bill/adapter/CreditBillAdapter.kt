/*
 * Pages over fragments and titles supplied by the caller, copying both into its own lists at
 * construction so later changes to the passed lists do not reach the pager. Every getItem call
 * also sends a tracking event through ServiceCheckUtil.
 */
package com.velmebex.creditpay.bill.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.velmebex.creditpay.utils.ServiceCheckUtil

class CreditBillAdapter(fragmentList: List<Fragment>, titleList: List<String>, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    val fragmentList = ArrayList<Fragment>()
    var fragmentTitle = ArrayList<String>();

    init {
        this.fragmentList.addAll(fragmentList)
        this.fragmentTitle.addAll(titleList)
    }

    override fun getItem(position: Int): Fragment {
        // Position 0 reports the first-tab event, and every other position reports the second-tab
        // event. The report fires whenever the pager asks for a page's fragment, not on tab
        // selection.
        if (position == 0) {
            ServiceCheckUtil.report("money_click", "flm_myBill_firstTab")
        } else {
            ServiceCheckUtil.report("money_click", "flm_myBill_secondTab")
        }
        return fragmentList[position]
    }

    override fun getCount(): Int = fragmentList.size

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentTitle[position]
    }
}
