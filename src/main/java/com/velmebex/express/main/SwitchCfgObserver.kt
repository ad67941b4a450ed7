/*
 * Applies the switch configuration to the mine page, where MY_FH_INVOICES controls the invoice
 * entry and its tag together.
 */
package com.velmebex.express.main

import android.view.View
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.express.main.api.SwitchCfgData
import com.velmebex.core.netx.SingleResult
/**
 * 所有开关观察者
 */
internal class SwitchCfgObserver(
    private val fragment: MineHomeFragment
) : (SingleResult<SwitchCfgData>) -> Unit {
    override fun invoke(it: SingleResult<SwitchCfgData>) {
        // Only the value 1 shows the views; any other value hides both, so the entry and its tag
        // cannot differ.
        it.handleSingleSuccess { _, _, data ->
            fragment.binding.invoiceHome.visibility =
                if (data.MY_FH_INVOICES == 1) View.VISIBLE else View.GONE
            fragment.binding.invoiceTag.visibility =
                if (data.MY_FH_INVOICES == 1) View.VISIBLE else View.GONE
        }
    }
}
