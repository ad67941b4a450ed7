package com.velmebex.split

import com.velmebex.express.core.BaseURL
import com.velmebex.express.main.api.ViewVisibilitySwitch

import com.velmebex.express.placeorder.PromotionData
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

    override fun getMaterialManagement(): Boolean = true

    override fun getEffectiveProblemPieces(): Boolean = true

    /** Marks that the user left the COD page for identity verification (COD apply dialog). */
    var approveFromWebFlag = false

    override fun setApproveFromWeb(fromWeb: Boolean) {
        approveFromWebFlag = fromWeb
    }

    /** The order scene of the service step; scenes 2 and 3 hide insurance and the settlement line. */
    val orderScene: Int
        get() = 1

    /** The promoted services taken on the service step's two binding tabs. */
    var bindingTab: PromotionData? = null
    var bindingTabSecond: PromotionData? = null
    var isGoneBindingTab: String = true.toString()

    fun showBindingTab(data: PromotionData, position: Int) {
        bindingTab = data
        isGoneBindingTab = false.toString()
    }

    fun showBindingTabSecond(data: PromotionData, position: Int) {
        bindingTabSecond = data
        isGoneBindingTab = false.toString()
    }

    /** A new service step starts with no promoted service taken. */
    fun refresh() {
        bindingTab = null
        bindingTabSecond = null
        isGoneBindingTab = true.toString()
    }
}
