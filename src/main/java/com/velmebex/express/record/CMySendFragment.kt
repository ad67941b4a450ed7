/*
 * Supplies CMyParcelPagerAdapter as the send screen's pager adapter, creating a new one on each
 * access.
 */
package com.velmebex.express.record

import androidx.viewpager.widget.PagerAdapter
import com.velmebex.enterpriseuser.record.MySendFragment
import com.velmebex.express.record.adapter.CMyParcelPagerAdapter

class CMySendFragment :MySendFragment() {
    override val parcelPageAdapter: PagerAdapter get() {
        return CMyParcelPagerAdapter(_mActivity,childFragmentManager)
    }
}
