/*
 * Reuses CUserMyParcelListFragment unchanged, except that pageType returns 3.
 */
package com.velmebex.express.record

 class CMyReceiveOtherParcelListFragment: CUserMyParcelListFragment() {

    override fun pageType(): Int {
        return 3
    }

}
