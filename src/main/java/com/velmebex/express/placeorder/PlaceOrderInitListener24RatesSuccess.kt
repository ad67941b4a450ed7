/*
 * Applies a refreshed rates response to the order already being edited. It finds the rate whose
 * express_category equals the one already on placeOrder, copies that rate's fields into
 * placeOrder, then redraws with bindOrder. If there are no price results or no rate matches, it
 * toasts a reselect prompt, resets the express fields and clears the service selection instead.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.R
import org.jetbrains.anko.support.v4.toast

class PlaceOrderInitListener24RatesSuccess(private val fragment: BasePlaceOrderFragment) :
        (Int, String?, Rates) -> Unit {
    override fun invoke(
            code: Int,
            message: String?,
            result: Rates,
    ) {
        var rateBatch: RateBatch? = null
        // A null or empty price_result takes the same reset path as a missing match.
        if (result.price_result.isNullOrEmpty()) {
            fragment.toast(R.string.please_reselect_service_and_charge)
            fragment.placeOrder = fragment.placeOrder.also { resetExpressFields(it) }
            fragment.clearServiceSelection()
            return
        }
        // Pick the rate that matches the currently selected express category
        result.price_result?.forEach {
            // Every price result is scanned, and a later match overwrites an earlier one, so the
            // last price result with a match wins and its first matching rate is used. Example:
            // with category 2 selected, result A holding categories 1 and 2 and result B holding 2
            // gives B's rate.
            val batchList =
                    it.rates.filter { rate -> rate.express_category == fragment.placeOrder.express_category }
            if (batchList.isNotEmpty()) {
                rateBatch =
                        it.rates.filter { rate -> rate.express_category == fragment.placeOrder.express_category }[0]
            }
        }
        if (rateBatch == null) {
            fragment.toast(R.string.please_reselect_service_and_charge)
            fragment.placeOrder = fragment.placeOrder.also { resetExpressFields(it) }
            fragment.clearServiceSelection()
            return
        }
        rateBatch?.let {
            // express_category is not copied here because it is the key used to find this rate.
            fragment.placeOrder.cod_amount = it.cod_amount
            fragment.placeOrder.cod_enabled = fragment.placeOrder.cod_amount > 0
            fragment.placeOrder.freight_insure_enabled =
                    it.freight_insure_enabled
            fragment.placeOrder.delivery_method_category =
                    it.delivery_method_category
            fragment.placeOrder.delivery_method_category_text =
                    it.delivery_method_category_text
            fragment.placeOrder.insure_declare_value =
                    it.insure_declare_value
            // insured and cod_enabled are worked out, not copied: a positive declared value or a
            // positive COD amount turns them on.
            fragment.placeOrder.insured = it.insure_declare_value > 0
            fragment.placeOrder.opd_insure_enabled =
                    it.opd_insure_enabled
            fragment.placeOrder.promo_amount = it.promo_amount
            fragment.placeOrder.restrictedEnable =
                    it.restricted_enabled
            fragment.placeOrder.settlement_type =
                    it.settlement_type
            fragment.placeOrder.settlement_type_text =
                    it.settlement_type_text
            fragment.placeOrder.support_freight_insure =
                    it.support_freight_insure
            fragment.placeOrder.support_insured =
                    it.support_insured
            fragment.placeOrder.support_opd_insure =
                    it.support_opd_insure
            fragment.placeOrder.tips = it.tips
            fragment.placeOrder.promo_amount = it.promo_amount
            fragment.placeOrder.up_country_note =
                    it.up_country_note
            fragment.placeOrder.upcountry =
                    it.upcountry
            fragment.placeOrder.order_amounts =
                    it.order_amounts.toMutableList()
            fragment.placeOrder.rateBatch = it
            fragment.placeOrder.support_promo_code =
                    it.support_promo_code
            fragment.placeOrder.region_surcharge_category =
                    it.region_surcharge_category
            // A declared value of 0 sets insureExpressCategory to null rather than keeping the
            // rate's category.
            fragment.placeOrder.insureExpressCategory =
                    if (it.insure_declare_value > 0) {
                        it.insure_express_category
                    } else {
                        null
                    }
            fragment.placeOrder.support_insured_plus =
                    it.support_insured_pLus
            // Redraw only after all fields are copied, so the form shows this rate as a whole.
            fragment.bindOrder(fragment.placeOrder, false)
        }
    }
}
