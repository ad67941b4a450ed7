package com.velmebex.express.placeorder

import androidx.fragment.app.Fragment

/**
 * 获取实际宿主Fragment
 * @property fragment Fragment
 */
class OwnerFragmentProducer(private val fragment: Fragment) : () -> Fragment {

    /**
     * 实际宿主Fragment
     * @return Fragment
     */
    override fun invoke(): Fragment = fragment
}
