/*
 * A Hilt-injected list fragment that changes its base only by returning pageType 3.
 */
package com.velmebex.enterpriseuser.record

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
/*
     其他快递
*/
class MyReceiveOtherParcelListFragment : Hilt_MyReceiveOtherParcelListFragment() {
    override fun pageType(): Int {
        return 3
    }
}
