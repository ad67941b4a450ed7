/*
 * Abstract RequestLocationFragment subclass whose only addition is the shared constant
 * SCAN_BAR_CODE_REQ (280).
 */
package com.velmebex.express.main.ui.home

import com.velmebex.express.base.ui.location.RequestLocationFragment

abstract class ExpressHomeFragment : RequestLocationFragment() {
    companion object {
        const val SCAN_BAR_CODE_REQ = 280
    }
}
