/*
 * Switches the owner's task pager on tab click: tab index 0 selects page 0 and any other index,
 * e.g. 5, selects page 1.
 */
package com.velmebex.express.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class TabClickListener(val owner: MaterialRecordHomeFragment, val tabIndex: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (tabIndex) {
            0 -> (owner.binding.vpTask as ViewPager2).setCurrentItem(0)
            else -> (owner.binding.vpTask as ViewPager2).setCurrentItem(1)
        }
    }
}
