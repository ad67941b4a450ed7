/*
 * Handles the beneficiary check result for the insurance tab. On true it shows freightPicker and
 * prefills it when a declared value exists. On false it unchecks the tab and clears the same
 * values that unchecking by hand clears.
 */
package com.velmebex.express.placeorder

internal class PrintOrderServiceFragmentInitListener5Lambda1(
    private val owner: PrintOrderServiceFragment,
) : (Boolean) -> Unit {
    override fun invoke(hasBeneficiary: Boolean) {
        if (hasBeneficiary) {
            owner.apply {
                // 任意都需要显示底部赔付附加条款弹窗
                freightPicker?.show(childFragmentManager, "dialog_fragment")
                // 状态
                val data = InsuranceParamsData().apply {
                    settlement_type = owner.printOrderData?.settlement_type
                    cod_enabled = owner.printOrderData?.cod_enabled ?: false
                    insureExpressCategory = owner.printOrderData?.insure_express_category
                    insureCustomerChannelCategory = 2
                }
                // A declared value of zero leaves the picker with nothing prefilled. A positive
                // one passes the insurance value, the declared value converted with toInt() and
                // the other-article text.
                if (binding.insuranceTab.declaredValue > 0) {
                    freightPicker?.setInsureData(
                        binding.insuranceTab.insuranceValue,
                        binding.insuranceTab.declaredValue.toInt(),
                        printOrderData?.otherArticleDesc,
                        data)
                }
            }
        } else {
            // Matches the unchecked branch of PrintOrderServiceFragmentInitListener5, so a failed
            // check leaves the tab in the same cleared state.
            owner.binding.insuranceTab.setCheck(false)
            owner.printOrderData?.otherArticleDesc = null
            val insuranceTab = owner.binding.insuranceTab
            insuranceTab.declaredValueBox = 0L
            insuranceTab.insuranceValueBox = 0
        }
    }
}
