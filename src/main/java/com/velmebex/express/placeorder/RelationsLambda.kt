/*
 * Keeps the returned relations whose express category matches the order's, and opens NewCdcDialog
 * with the first match's settlement type.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.operation.NewCdcDialog

class RelationsLambda(private val fragment: PrintOrderServiceFragment) : (Int, String, List<Relation>) -> Unit {
    override fun invoke(errno: Int, errmsg: String, list: List<Relation>) {
        val relations = list.filter {
            val data = fragment.printOrderData
            data != null && it.expressCategory == data.express_category
        }
        // No dialog opens when nothing matches, which includes every case where printOrderData is
        // null, since the filter then rejects all entries.
        if (relations.isEmpty()) return
        val settlementType = relations[0].settlementType
        NewCdcDialog(fragment.mActivity, settlementType, fragment.settlementType, SettlementTypeSelectedLambda(fragment), OpenCheckPriceLambda(fragment))
    }
}
