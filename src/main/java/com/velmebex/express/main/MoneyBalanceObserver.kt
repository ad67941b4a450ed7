/*
 * Shows the cash balance: the result's balance_amount is formatted by formatCentsInt and suffixed
 * with " THB" before it is put into the balance view.
 */
package com.velmebex.express.main

import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.common.coupon.MoneyBalance
import app.component.formatCentsInt
import com.velmebex.core.netx.SingleResult
/**
 * 现金余额观察者
 */
internal class MoneyBalanceObserver(
    private val fragment: MineHomeFragment
) : (SingleResult<MoneyBalance>) -> Unit {
    override fun invoke(it: SingleResult<MoneyBalance>) {
        it.handleSingleSuccess { _, _, data ->
            val balanceTextView = fragment.binding.balance
            // The currency suffix is fixed text appended after formatting, whatever the amount.
            val money = data.balance_amount.formatCentsInt() + " THB"
            balanceTextView.text = money
        }
    }
}
