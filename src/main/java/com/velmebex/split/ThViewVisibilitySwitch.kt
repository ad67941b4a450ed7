package com.velmebex.split

import com.velmebex.express.core.BaseURL
import com.velmebex.express.main.api.ViewVisibilitySwitch

import javax.inject.Inject

/**
 * Fixed answers: switch off, flag 1, KA and COD both on. fCOMM is read from BaseURL on every
 * access.
 */
class ThViewVisibilitySwitch @Inject constructor() : ViewVisibilitySwitch {

    override val switchStatus: Boolean
        get() = false

    override val flag: Int
        get() = 1

    override val fCOMM: String
        get() = BaseURL.fComm()

    override fun haveKa(): Boolean = true

    override fun haveCod(): Boolean = true

    /** Marks that the user left the COD page for identity verification (COD apply dialog). */
    var approveFromWebFlag = false

    override fun setApproveFromWeb(fromWeb: Boolean) {
        approveFromWebFlag = fromWeb
    }
}
