/*
 * Reuses CMyReceiveParcelListFragment unchanged, except that pageType returns 3.
 */
package com.velmebex.express.record

 class CMyReceiveOtherDeliveringParcelListFragment: CMyReceiveParcelListFragment() {

    override fun pageType(): Int {
        return 3
    }

}
