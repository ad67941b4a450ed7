/*
 * A Hilt-injected list fragment that returns pageType 2 and sets isReceiveParcel to true when
 * constructed.
 */
package com.velmebex.enterpriseuser.record

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
/*
     已接包裹
*/
class MyReceiveReceivedParcelListFragment : Hilt_MyReceiveReceivedParcelListFragment() {
    init {
        isReceiveParcel = true
    }

    override fun pageType(): Int {
        return 2
    }
}
