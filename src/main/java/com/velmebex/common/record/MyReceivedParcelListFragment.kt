/*
 * Reuses MyParcelListFragment unchanged except that pageType() reports 2.
 */
package com.velmebex.common.record

class MyReceivedParcelListFragment : MyParcelListFragment() {


    override fun pageType(): Int {
        return 2
    }

}
