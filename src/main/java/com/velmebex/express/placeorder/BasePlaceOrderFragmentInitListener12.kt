/*
 * Shows the declared-value choice dialog, then fills in the holder's current trimmed text and a
 * cap. The cap comes from the config key max_insure and falls back to 50_000_000 when that key is
 * empty.
 */
package com.velmebex.express.placeorder

import android.text.TextUtils
import androidx.appcompat.widget.AppCompatEditText
import com.velmebex.express.utils.convertToYuan
import config.ConfigManager

internal class BasePlaceOrderFragmentInitListener12(
    private val fragment: BasePlaceOrderFragment,
) : (AppCompatEditText) -> Unit {
  override operator fun invoke(it: AppCompatEditText): Unit {
    fragment.choiceDialog?.show(fragment.childFragmentManager, "dialog_fragment")
    val insureLimitText = ConfigManager.getString("max_insure")
    val insureLimit = if (!TextUtils.isEmpty(insureLimitText)) insureLimitText!!.toLong() else 50_000_000L

    // A null or non-positive declared value gives null. Any positive declared value passes the
    // whole insureLimit through convertToYuan, not the declared amount itself.
    val declaredValue =
        if ((fragment.placeOrder.getInsure_declare_value() ?: 0L) <= 0L) null else convertToYuan(insureLimit)
    fragment.choiceDialog?.apply {
      value = fragment.binding.declaredValueHolder.c.text.toString().trim()
      this.declaredValue = declaredValue
    }
  }
}
