/*
 * Toasts the stored COD error message when it is non-empty. A null or empty message shows nothing.
 */
package com.velmebex.express.placeorder

import android.text.TextUtils
import com.velmebex.widget.input.ClearImageEditText
import org.jetbrains.anko.support.v4.toast

internal class BasePlaceOrderFragmentInitListener14(
    private val fragment: BasePlaceOrderFragment,
) : (ClearImageEditText) -> Unit {
  override operator fun invoke(it: ClearImageEditText): Unit {
    if (!TextUtils.isEmpty(fragment.placeOrder.getCod_error_msg())) {
      fragment.toast(fragment.placeOrder.getCod_error_msg()!!)
    }
  }
}
