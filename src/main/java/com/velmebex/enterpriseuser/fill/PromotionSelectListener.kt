/*
 * Applies the services chosen in the promotion dialog to the fill fragment's switches and entries.
 * It refuses to proceed when nothing is selected.
 */
package com.velmebex.enterpriseuser.fill

import com.velmebex.express.R
import com.velmebex.express.freight.PromotionDialog
import com.velmebex.widget.speed.FreightTabLayout
import org.jetbrains.anko.support.v4.toast

internal class PromotionSelectListener(
    private val promotionDialog: PromotionDialog,
    private val fragment: BaseFillFragment,
) : (Boolean?, Boolean?, Boolean?, Boolean?) -> Unit {
    override fun invoke(express: Boolean?, insure: Boolean?, groundpiece: Boolean?, banddeiverservice: Boolean?) {
        // Null and false both count as not selected. If none of the four is true, a toast asks for
        // a selection and nothing changes.
        if (express != true && insure != true && groundpiece != true && banddeiverservice != true) {
            val msg = promotionDialog.getString(R.string.please_select_purchase_service)
            promotionDialog.toast(msg)
            return
        }
        // Insure and ground piece also apply false, while the express and delivery choices act
        // only on true. groundPieceSwitch is left untouched while bulkyEnterEnabled is true.
        insure?.let { fragment.binding.insureSwitch.setCheck(it) }
        groundpiece?.let { if (!fragment.bulkyEnterEnabled) fragment.binding.groundPieceSwitch.setCheck(it) }
        if (express == true) {
            fragment.binding.purchaseEntry.callOnClick()
        }
        if (banddeiverservice == true) {
            (fragment.binding.deliveryServiceBinding.freightTab as FreightTabLayout).setCheck(true)
        }
    }
}
