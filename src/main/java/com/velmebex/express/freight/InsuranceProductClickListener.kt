package com.velmebex.express.freight

import com.velmebex.common.adapter.OnItemClickListener
import com.velmebex.express.rate.data.NewInsurePriceData

/**
 * A tap on a product row of the insurance dialog: a row the server priced selects its category
 * (the product confirm sends back); a greyed row, with no amount, cannot be chosen.
 */
class InsuranceProductClickListener(
    private val owner: InsuranceDialog,
    private val adapter: InsuranceProductAdapter
) : OnItemClickListener {
    override fun onItemClick(obj: Any?, i: Int) {
        val data = obj as NewInsurePriceData
        if (data.amount == null) return
        owner.categoryId = data.insure_express_category
        owner.insuranceType = data.insure_express_category
        adapter.setSelectedCategory(data.insure_express_category)
        adapter.notifyDataSetChanged()
        owner.updateConfirmButton()
    }
}
