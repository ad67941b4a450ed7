/*
 * Handles the result of the beneficiary check. On false nothing happens. On true it shows
 * freightPicker and, if the insurance tab holds a declared value, fills the picker with the tab's
 * values and the order's settlement parameters.
 */
package com.velmebex.express.placeorder

internal class PrintOrderServiceFragmentInitListener10Lambda1(
    private val owner: PrintOrderServiceFragment,
) : (Boolean) -> Unit {
    override fun invoke(hasBeneficiary: Boolean) {
        if (hasBeneficiary) {
            // 状态
            val data = InsuranceParamsData().apply {
                settlement_type = owner.printOrderData?.settlement_type
                insureExpressCategory = owner.printOrderData?.insure_express_category
                // cod_enabled falls back to false when printOrderData or its flag is null.
                cod_enabled = owner.printOrderData?.cod_enabled ?: false
                insureCustomerChannelCategory = 2
            }
            owner.apply {
                // 任意都需要显示底部赔付附加条款弹窗
                freightPicker?.show(childFragmentManager, "dialog_fragment")
                // A declared value of zero or less skips setInsureData, so the picker opens with
                // nothing prefilled.
                if (binding.insuranceTab.declaredValue > 0) {
                    freightPicker?.setInsureData(
                        binding.insuranceTab.insuranceValue,
                        binding.insuranceTab.declaredValue.toInt(),
                        printOrderData?.otherArticleDesc,
                        data)
                }
            }
        }
    }
}
