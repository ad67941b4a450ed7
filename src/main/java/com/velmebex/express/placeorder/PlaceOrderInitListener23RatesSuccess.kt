/*
 * Copies the first rate of the first price result into fragment.placeOrder, then redraws the form
 * with bindOrder. A null or empty price_result changes nothing. Unlike the rate-refresh handler,
 * this one also takes express_category from that rate, so the first rate decides which service is
 * selected. Flags such as cod_enabled and insured are worked out from amounts rather than copied.
 * The estimated-price checkbox text is built from the TOTAL_AMOUNT order amount.
 */
package com.velmebex.express.placeorder

import app.component.formatCentsLong
class PlaceOrderInitListener23RatesSuccess(private val fragment: BasePlaceOrderFragment) :
        (Int, String?, Rates) -> Unit {
    override fun invoke(
            code: Int,
            message: String?,
            result: Rates,
    ) {
        // A null or empty price_result leaves placeOrder and the form untouched, and no message is
        // shown.
        result.price_result?.let {
            if (it.isNotEmpty()) {
                // Only it[0].rates[0] is read; any other price results and rates are ignored.
                fragment.placeOrder.express_category = it[0].rates[0].express_category
                fragment.placeOrder.cod_amount = it[0].rates[0].cod_amount
                // COD counts as enabled for any positive amount: cod_amount 0 gives false, 1500
                // gives true.
                fragment.placeOrder.cod_enabled = fragment.placeOrder.cod_amount > 0
                // Reads the order_amounts from this rate, assigned onto placeOrder just here.
                fragment.placeOrder.order_amounts =
                        it[0].rates[0].order_amounts.toMutableList()
                // Inside this block, it is the amount list; inside the firstOrNull lambda below,
                // it is a single amount item.
                fragment.placeOrder.order_amounts?.let {
                    if (it.isNotEmpty()) {
                        // The checkbox is enabled only when amounts exist; a list without a
                        // TOTAL_AMOUNT item shows 0.
                        fragment.binding.fillEstPrice.isEnabled = true
                        // Show the order's total amount on the COD checkbox
                        fragment.binding.fillEstPrice.text =
                                "\u0E3F" + (fragment.placeOrder.order_amounts!!.firstOrNull { it.item == "TOTAL_AMOUNT" }?.amount ?: 0L).formatCentsLong()
                    }
                }
                fragment.placeOrder.freight_insure_enabled =
                        it[0].rates[0].freight_insure_enabled
                fragment.placeOrder.delivery_method_category =
                        it[0].rates[0].delivery_method_category
                fragment.placeOrder.delivery_method_category_text =
                        it[0].rates[0].delivery_method_category_text
                fragment.placeOrder.insure_declare_value =
                        it[0].rates[0].insure_declare_value
                // insured follows the declared value, so a declared value of 0 leaves insurance
                // unselected.
                fragment.placeOrder.insured = it[0].rates[0].insure_declare_value > 0
                fragment.placeOrder.opd_insure_enabled =
                        it[0].rates[0].opd_insure_enabled
                fragment.placeOrder.promo_amount = it[0].rates[0].promo_amount
                fragment.placeOrder.restrictedEnable =
                        it[0].rates[0].restricted_enabled
                fragment.placeOrder.settlement_type =
                        it[0].rates[0].settlement_type
                fragment.placeOrder.settlement_type_text =
                        it[0].rates[0].settlement_type_text
                fragment.placeOrder.support_freight_insure =
                        it[0].rates[0].support_freight_insure
                fragment.placeOrder.support_insured =
                        it[0].rates[0].support_insured
                fragment.placeOrder.support_opd_insure =
                        it[0].rates[0].support_opd_insure
                fragment.placeOrder.tips = it[0].rates[0].tips
                fragment.placeOrder.promo_amount = it[0].rates[0].promo_amount
                fragment.placeOrder.up_country_note =
                        it[0].rates[0].up_country_note
                fragment.placeOrder.upcountry =
                        it[0].rates[0].upcountry
                fragment.placeOrder.order_amounts =
                        it[0].rates[0].order_amounts.toMutableList()
                fragment.placeOrder.rateBatch = it[0].rates[0]
                fragment.placeOrder.support_promo_code =
                        it[0].rates[0].support_promo_code
                fragment.placeOrder.region_surcharge_category =
                        it[0].rates[0].region_surcharge_category
                // The insurance category is kept only when a value is declared; with
                // insure_declare_value 0 it becomes null, which PlaceOrderInitListener24Error's
                // title switch treats like any category other than 2.
                fragment.placeOrder.insureExpressCategory =
                        if (it[0].rates[0].insure_declare_value > 0) {
                            it[0].rates[0].insure_express_category
                        } else {
                            null
                        }
                fragment.placeOrder.support_insured_plus =
                        it[0].rates[0].support_insured_pLus
                // bindOrder runs last, after every field has been copied, so the form reflects the
                // whole rate.
                fragment.bindOrder(fragment.placeOrder, false)
            }
        }
    }
}
