/*
 * The same user parcel list, with page type 2 instead.
 */
package com.velmebex.express.record

class CUserMyReceivedParcelListFragment : CUserMyParcelListFragment() {
    override fun pageType(): Int = 2
}
