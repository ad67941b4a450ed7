/*
 * Applies an insurance price result to the order. It marks the order insured and stores the
 * declared value and the returned premium in placeOrder. It mirrors both into the insure services
 * tab and shows the two values formatted with their unit. Finally it calls getPriceFee once these
 * fields are set.
 */
package com.velmebex.express.placeorder

import app.component.formatCentsInt
import app.component.formatCentsLong
import com.velmebex.express.rate.data.InsurePriceData
import com.velmebex.widget.services.ServicesTabLayout
import kotlin.jvm.functions.Function3

internal class InsureResultHandler(
  private val fragment: BasePlaceOrderFragment,
  private val amount: Long
) : Function3<Int, String, InsurePriceData, Unit> {

  override fun invoke(code: Int, message: String, result: InsurePriceData) {
    // Declared value comes from the constructor, not from the result.
    fragment.placeOrder?.insured = true
    fragment.placeOrder?.insure_declare_value = amount
    fragment.placeOrder?.insure_amount = result.insure_amount.toInt()
    with<ServicesTabLayout, Unit>(fragment.binding.insureServices) {
      val insuranceValue = amount
      val premiumFee = result.insure_amount.toInt()
      declaredValueBox = insuranceValue
      insuranceValueBox = premiumFee
      check = true
      // Premium is passed first and declared value second, formatted with the Int and Long helpers
      // respectively.
      showAmountWithUnit(premiumFee.formatCentsInt(), insuranceValue.formatCentsLong())
    }
    // Called last, so it runs only after placeOrder holds all insurance fields.
    fragment.getPriceFee()
  }
}
