/*
 * Reuses MyParcelListFragment unchanged except that pageType() reports 3.
 */
package com.velmebex.common.record

class MyOtherParcelListFragment : MyParcelListFragment() {

    override fun pageType(): Int {
        return 3
    }
}
