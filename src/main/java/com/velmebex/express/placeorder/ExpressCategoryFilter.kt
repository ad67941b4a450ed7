/*
 * Keeps only the settlement relations whose express category matches the fragment's rate batch,
 * then builds a NewCdcDialog from the first match, with SettlementTypeHandler and
 * CheckPriceNavigator as its callbacks.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.operation.NewCdcDialog

class ExpressCategoryFilter(private val fragment: ServiceAndChargeFragment) : (Int, String, List<Relation>) -> Unit {


    override fun invoke(success: Int, errorMessage: String, settlementList: List<Relation>) {
        val expressSettlementList = ArrayList<Relation>()
        settlementList.forEach {
            // rateBatch must be set before this runs, because the !! throws otherwise.
            if (it.expressCategory == fragment.rateBatch!!.express_category) {
                expressSettlementList.add(it)
            }
        }
        if (expressSettlementList.isNotEmpty()) NewCdcDialog(fragment.mActivity, expressSettlementList[0].settlementType, fragment.settlementType, SettlementTypeHandler(fragment), CheckPriceNavigator(fragment))
    }


}
