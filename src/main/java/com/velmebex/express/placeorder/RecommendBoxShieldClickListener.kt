/*
 * Handles the two buttons of RecommendBoxShieldDialog: shieldOption 0 is confirm and any other
 * value is cancel. Confirm either turns insurance on through the callback and closes the dialog,
 * or opens AddInsuranceFragment, depending on the user's beneficiary_enabled flag.
 */
package com.velmebex.express.placeorder

import android.view.View
import com.velmebex.common.CommonHelper
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.order.AddInsuranceFragment
import navigation.Navigate

class RecommendBoxShieldClickListener(val recommendBoxShieldDialog: RecommendBoxShieldDialog, val shieldOption: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (this.shieldOption) {
            0 -> {
                // confirm button
                var data = recommendBoxShieldDialog.userCacheService.commonUser()
                var kaUserData = recommendBoxShieldDialog.userCacheService.kaUser()

                // The KA user is consulted only when the common user is null. Only a
                // beneficiary_enabled of exactly false takes the direct path; true or a null
                // profile falls through to navigation.
                if (data !== null) {
                    if (data.profile?.beneficiary_enabled == false) {
                        recommendBoxShieldDialog.callback?.onInsureToggled(true)
                        recommendBoxShieldDialog.dismiss()
                        return
                    }
                } else if (kaUserData !== null && kaUserData.profile?.beneficiary_enabled == false) {
                    recommendBoxShieldDialog.callback?.onInsureToggled(true)
                    recommendBoxShieldDialog.dismiss()
                    return
                }
                // This path opens AddInsuranceFragment with "amount" set to "2" in the params
                // bundle. It neither calls the callback nor dismisses the dialog.
                Navigate.navigateTo(recommendBoxShieldDialog.requireActivity(), UserShellActivity::class.java, Pair("fragment_class_name", AddInsuranceFragment::class.java.canonicalName),
                    Pair("params", CommonHelper.createBundle("amount", "2")))
            }
            else -> {
                // cancel button
                recommendBoxShieldDialog.callback?.onInsureToggled(false)
                // Cancel reports insurance as off before closing.
                recommendBoxShieldDialog.dismiss()
            }
        }
    }
}
