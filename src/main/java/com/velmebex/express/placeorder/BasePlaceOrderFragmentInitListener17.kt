/*
 * Handles the insurance service toggle. Turning it on holds only if checkInsuranceBeneficiary
 * reports true, while turning it off always unchecks. Afterwards it stores the tab state,
 * refreshes the price, and requests the OPD fee when insurance is on.
 */
package com.velmebex.express.placeorder

internal class BasePlaceOrderFragmentInitListener17(
    private val fragment: BasePlaceOrderFragment,
) : (Boolean) -> Unit {
  override operator fun invoke(isChecked: Boolean): Unit {
    if (isChecked) {
      BasePlaceOrderFragment.checkInsuranceBeneficiary(fragment) {
        if (it) {
          fragment.binding.servicesTab.setCheck(true)
        } else {
          fragment.binding.servicesTab.setCheck(false)
        }
      }
    } else {
      fragment.binding.servicesTab.setCheck(false)
    }
    // Reads the tab state rather than isChecked, so a check the beneficiary callback has already
    // refused stays off.
    fragment.placeOrder.setOpd_insure_enabled(fragment.binding.servicesTab.isServicesChecked())
    fragment.getPriceFee()

    // 自拟列表只有运保开启时才调用opd接口，不去判断输入框是否有输入
    if (fragment.placeOrder.getOpd_insure_enabled()) {
      // Weight times 1000, rounded to Long: 1.25 gives 1250.
      val body = OpdInsureBody(Math.round(fragment.placeOrder.getMWeightValue() * 1000))
      fragment.placeOrderViewModel.onlyOpdFee(body)
    }
  }
}
