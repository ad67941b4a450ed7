/*
 * Validates the place-order form step by step, stopping with a toast at the first failure: COD
 * input, receiver data, type and weight, settlement type, then item details. If every check
 * passes, it either defers to the BasePlaceOrderFragmentInitListener11Block1 coroutine or calls
 * submitOrder.
 */
package com.velmebex.express.placeorder

import android.text.TextUtils
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.velmebex.common.isTextEmpty
import com.velmebex.express.R
import org.jetbrains.anko.support.v4.toast
import kotlinx.coroutines.launch

internal class BasePlaceOrderFragmentInitListener11(
    private val fragment: BasePlaceOrderFragment,
) : (TextView) -> Unit {
  override operator fun invoke(it: TextView): Unit {
    if (!fragment.checkCodInput()) {
      return
    }

    // 校验收件人姓名和手机号
    val isReceiverInfoNotEmpty = fragment.placeOrder.getMReceiverAddressTableItem() != null
        && !TextUtils.isEmpty(fragment.binding.receiverNameEdit.text.toString())
        && !TextUtils.isEmpty(fragment.binding.receiverPhoneEdit.text.toString())
        && !TextUtils.isEmpty(fragment.binding.receiverAddressEdit.text.toString())
    // Receiver data needs a chosen address item plus non-empty name, phone and address text; text
    // made only of spaces still counts as filled.
    if (!isReceiverInfoNotEmpty) {
      fragment.toast(R.string.please_fill_receive_msg)
      return
    }

    // The weight must be above zero, so a weight of 0.0 is rejected along with a missing type.
    if (fragment.placeOrder.getMTypeData() == null || fragment.placeOrder.getMWeightValue() <= 0) {
      fragment.toast(R.string.type_or_weight_is_null)
      return
    }

    if (fragment.placeOrder.getSettlement_type() == null) {
      fragment.getVisibilitySwitch()
      fragment.toast(R.string.please_select_service_price)
      return
    }
    fragment.getVisibilitySwitch()
    // 品类输入框有内容时，品类列表不可为空
    if (!fragment.binding.itemDetailInput.isTextEmpty()) {
      if (fragment.placeOrder.getOrder_item_info_list().isNullOrEmpty()) {
        fragment.toast(fragment.getString(R.string.please_input_item_detail))
        return
      }
    }
    fragment.getVisibilitySwitch()
    fragment.getVisibilitySwitch()
    // 品类输入框为空时清空品类列表
    if (fragment.binding.itemDetailInput.isTextEmpty()) {
      fragment.placeOrder.setOrder_item_info_list(null)
    }

    // Defers only when the price has not loaded and the address was auto-filled. Both result
    // handlers clear isAddressAutoFill before re-clicking confirmButton, so this branch no longer
    // matches on the next pass.
    if (!fragment.isPriceLoaded && fragment.isAddressAutoFill) {
      fragment.lifecycleScope.launch(block = BasePlaceOrderFragmentInitListener11Block1(fragment, null))
      return
    }

    fragment.submitOrder()
  }
}
