/*
 * Picks the first item whose activity_name is "happy_return_discounts" and stores it on the
 * fragment as happyReturnItems.
 */
package com.velmebex.express.placeorder

class HappyReturnDiscountFilter(private val fragment: ServiceAndChargeFragment) : (Int, String?, List<HappyReturnItems>) -> Unit {
    override fun invoke(success: Int, errorMessage: String?, result: List<HappyReturnItems>) {
        val discountList = ArrayList<HappyReturnItems>()
        result.forEach {
            if (it.activity_name == "happy_return_discounts") {
                discountList.add(it)
            }
        }
        // When nothing matches, the fragment's earlier happyReturnItems is left as it was.
        if (discountList.isNotEmpty()) {
            fragment.happyReturnItems = discountList[0]

        }
    }

}
