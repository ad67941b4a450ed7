/*
 * Builds the insurance dialog. Its message comes from nested promotion data, its cancel button
 * refreshes the fee, and its buy button triggers the purchase entry.
 */
package com.velmebex.enterpriseuser.fill

import com.velmebex.express.R
import com.velmebex.express.biz.speed.ServicePromotionItemData
import org.jetbrains.anko.AndroidAlertBuilder

/**
 * 封装逻辑：显示问询保险服务信息的对话框
 */
internal class InsureAlert(private val itemInsure: List<ServicePromotionItemData>?,
                           private val fragment: BaseFillFragment) : (AndroidAlertBuilder) -> Unit {

    override fun invoke(alert: AndroidAlertBuilder) {
        // The message stays empty whenever any level of the nested data is null or empty.
        var msg = ""
        if (!itemInsure.isNullOrEmpty()) {
            // Uses the first item with a non-empty factor_list, then that item's first factor,
            // then the message of that factor's first content. For example, with items [A with no
            // factors, B with factors [F]], the message is the one from F's first content.
            itemInsure.filter { !it.factor_list.isNullOrEmpty() }.apply {
                if (!this.isNullOrEmpty()) {
                    this[0].factor_list?.apply {
                        if (!this.isNullOrEmpty()) {
                            val factor_list = this[0]
                            factor_list.content_list?.apply {
                                if (!this.isNullOrEmpty()) {
                                    val getContent = this[0]
                                    msg = getContent.message ?: ""
                                }
                            }
                        }
                    }
                }
            }
        }
        alert.message = msg
        // Both buttons close the dialog through their handlers. Cancel refetches the fee, while
        // buy clicks the purchase entry.
        alert.negativeButton(R.string.cancel, PriceFeeCancelListener(fragment))
        val buyString = fragment.getString(R.string.buy)
        alert.positiveButton(buyString, BuyClickListener(fragment))
    }
}
