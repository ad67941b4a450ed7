/*
 * Customizes the inherited receive screen. Search opens CReceivePackageSearchFragment inside
 * UserShellActivity, passed by its canonical class name, and the pager uses
 * CMyReceiveFragmentsAdapter.
 */
package com.velmebex.express.record

import com.velmebex.enterpriseuser.record.MyReceiveFragment
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.record.adapter.CMyReceiveFragmentsAdapter
import org.jetbrains.anko.support.v4.startActivity

class CMyReceiverFragment : MyReceiveFragment() {
    /**
     * 重写返回网点包裹搜索页面的方法
     */
    override fun toSearchParcelPage() {
        startActivity<UserShellActivity>("fragment_class_name" to CReceivePackageSearchFragment::class.java.canonicalName)
    }

    /**
     * The getter builds a new adapter on every read.
     */
    override val viewPagerAdapter: CMyReceiveFragmentsAdapter get() {
        return CMyReceiveFragmentsAdapter(_mActivity,childFragmentManager)
    }
}
