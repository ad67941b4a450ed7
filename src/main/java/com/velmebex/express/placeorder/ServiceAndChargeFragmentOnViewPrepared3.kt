/*
 * Handles a rate picked in the service list, given its adapter position f and service type g. The
 * pick marks that row, applies the rate and re-requests the price fee. A category 6 or 7 pick with
 * g equal to 2 that differs from the order's current category first opens a terms dialog, unless
 * it was already shown. The selection then proceeds only if the dialog reports acceptance;
 * otherwise nothing changes.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.placeorder.view.HappyReturnTermsDialog

internal class ServiceAndChargeFragmentOnViewPrepared3(private val fragment: ServiceAndChargeFragment) : (RateBatch, Int, Int) -> Unit {

    override fun invoke(result: RateBatch, f: Int, g: Int) {
        // Terms must be accepted once before switching to category 6 or 7
        val shouldShowSpecialCategoryDialog = if ((fragment.placeOrder?.hasShownHappyReturnTerms == true)) {
            false
        } else {
            (g == 2) && (result.express_category == 6 || result.express_category == 7) &&
                !((fragment.placeOrder?.express_category == result.express_category))
        }

        if (shouldShowSpecialCategoryDialog) {
            HappyReturnTermsDialog(fragment.mActivity) {
                if (it) {
                    // The flag is set on both placeOrder and the view model's current order, so
                    // later picks in either place skip the dialog.
                    fragment.placeOrder?.hasShownHappyReturnTerms = true
                    fragment.orderViewModel.getCurrentOrder()?.hasShownHappyReturnTerms = true
                    fragment.mAdapter.selectedPosition = f
                    fragment.mAdapter.serviceType = g
                    fragment.mAdapter.notifyDataSetChanged()
                    fragment.applyRateBatch(result)
                    fragment.getPriceFee()

                }
            }
        } else {
            fragment.mAdapter.selectedPosition = f
            fragment.mAdapter.serviceType = g
            fragment.mAdapter.notifyDataSetChanged()
            fragment.applyRateBatch(result)
            fragment.getPriceFee()
        }

    }

}
