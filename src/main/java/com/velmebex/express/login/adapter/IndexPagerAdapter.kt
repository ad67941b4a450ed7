/*
 * Feeds a login pager one page for user login and, when haveKa is true, a second for business
 * login, each shown under a title from string resources.
 */
package com.velmebex.express.login.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.velmebex.express.R
import com.velmebex.express.login.BLoginFragment
import com.velmebex.express.login.UserLoginFragment

class IndexPagerAdapter(
    context: Context, fm: FragmentManager, haveKa: Boolean = true
) : FragmentPagerAdapter(fm) {
    /**
     * Filled in init in the same order as fragmentList, so getPageTitle's index matches getItem's;
     * assigning a shorter list from outside can make a page's title lookup go out of range.
     */
    var fragmentTitle: List<String> = emptyList()

    private val fragmentList = ArrayList<Fragment>()

    init {
        fragmentTitle +=
         if (haveKa) listOf(context.getString(R.string.personal_account), context.getString(R.string.ka_account))
        else listOf(context.getString(R.string.personal_account))

        fragmentList.add(UserLoginFragment())
        if (haveKa) fragmentList.add(BLoginFragment())
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return fragmentTitle[position]
    }
}
