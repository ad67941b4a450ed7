/*
 * Two-page pager whose pages are both new CreditBillFragment instances and whose titles come from
 * the caller.
 */
package com.velmebex.creditpay.bill.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.velmebex.creditpay.bill.CreditBillFragment

open class CreditBillPagerAdapter(context: Context, titleList: List<String>, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    /**
     * Open and protected so a subclass can supply other pages. titleList needs at least as many
     * entries as this list, because getPageTitle indexes it by page position.
     */
    protected open var fragmentList = arrayListOf(CreditBillFragment(), CreditBillFragment())
    var fragmentTitle = ArrayList<String>();

    init {
        this.fragmentTitle.addAll(titleList)
    }


    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getCount(): Int = fragmentList.size

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentTitle[position]
    }

}
