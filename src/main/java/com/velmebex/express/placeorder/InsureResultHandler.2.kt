/*
 * Applies a priced insurance quote to the service screen. The quoted insure_amount and the
 * declared amount are written both to the insurance view and to the order, and insurance is marked
 * on. The price fee is then requested and the freight selector dialog is shown. The dialog then
 * receives the insurance values along with a snapshot of the order's parcel fields.
 */
package com.velmebex.express.placeorder

import app.component.formatCentsInt
import app.component.formatCentsLong
import com.velmebex.express.rate.data.InsurePriceData

class InsureResultHandler(
    private val fragment: ServiceAndChargeFragment,
    private val amount: Long
) : (Int, String, InsurePriceData) -> Unit {
    override fun invoke(insureFee: Int, rate: String, data: InsurePriceData) {
        val binding = fragment.binding
        // The quoted amount is narrowed to Int before cents formatting, while the declared amount
        // stays a Long.
        binding.insuranceService.showAmountWithUnit(
            data.insure_amount.toInt().formatCentsInt(),
            amount.formatCentsLong()
        )
        binding.insuranceService.declaredValueBox = amount
        binding.insuranceService.insuranceValueBox = data.insure_amount.toInt()
        binding.insuranceService.check = true
        fragment.placeOrder?.insured = true
        fragment.placeOrder?.insure_declare_value = amount
        fragment.placeOrder?.insure_amount = data.insure_amount.toInt()
        // Runs only after the order holds the new insured flag, declared value and amount.
        fragment.getPriceFee()
        fragment.freightSelector?.show(fragment.childFragmentManager, "dialog_fragment")
        // Copies the order's type, size, COD and settlement fields; a null COD amount becomes 0, a
        // null COD flag becomes false, and the channel category is always 1.
        val insuranceParamsData = InsuranceParamsData().apply {
            mTypeData = fragment.placeOrder?.mTypeData
            mWeightValue = fragment.placeOrder?.mWeightValue
            mLength = fragment.placeOrder?.mLength
            mWidth = fragment.placeOrder?.mWidth
            mHeight = fragment.placeOrder?.mHeight
            mTypeData = fragment.placeOrder?.mTypeData
            cod_amount = fragment.placeOrder?.cod_amount ?: 0
            cod_enabled = fragment.placeOrder?.cod_enabled ?: false
            settlement_type = fragment.placeOrder?.settlement_type
            insureExpressCategory = fragment.placeOrder?.insureExpressCategory
            insureCustomerChannelCategory = 1
        }
        // Hand the insurance values to the open dialog once a declared value exists
        if (binding.insuranceService.declaredValue > 0) {
            fragment.freightSelector?.setInsureData(
                binding.insuranceService.insuranceValue,
                binding.insuranceService.declaredValue.toInt(),
                fragment.placeOrder?.otherArticleDesc,
                insuranceParamsData
            )
        }
    }
}
