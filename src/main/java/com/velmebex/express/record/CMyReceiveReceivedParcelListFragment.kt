/*
 * Reuses the receive-parcel list loader but requests page type 2.
 */
package com.velmebex.express.record

class CMyReceiveReceivedParcelListFragment : CMyReceiveParcelListFragment() {
    override fun pageType(): Int {
        return 2
    }
}
