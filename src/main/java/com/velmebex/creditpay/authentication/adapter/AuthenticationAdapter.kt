/*
 * Supplies a fixed three-page pager: three step fragments are created once with the adapter, and
 * each is paired by index with a title read from string resources at construction. getItem,
 * getCount and getPageTitle all index the same positions, so both lists must keep the same length
 * and order.
 */
package com.velmebex.creditpay.authentication.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.velmebex.core.fragment.ExpressFragment
import com.velmebex.creditpay.authentication.FirstStepFragment
import com.velmebex.creditpay.authentication.SecondStepFragment
import com.velmebex.creditpay.authentication.ThirdStepFragment
import com.velmebex.express.R
class AuthenticationAdapter(var context: Context, var fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    /**
     * getItem hands back these same instances on every call rather than creating new fragments.
     */
    var fragmentList = arrayListOf<ExpressFragment>(FirstStepFragment(), SecondStepFragment(), ThirdStepFragment())

    /**
     * Titles are resolved once here, so they stay in the language that was active when the adapter
     * was built.
     */
    var fragmentTitle = arrayListOf(context.getString(R.string.real_name_verification), context.getString(R.string.fcp_personalInfo), context.getString(R.string.emergency_contact))
    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getCount(): Int = fragmentList.size

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentTitle[position]
    }
}
