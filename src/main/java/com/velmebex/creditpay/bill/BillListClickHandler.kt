/*
 * Turns taps on bill list rows into screen launches through one shell activity. Both handler
 * methods build a Bundle and pair it with the target fragment's canonical class name. They pass
 * both to ActivityNavigator along with the fragment's host activity. A bill detail picks its
 * target screen from its category code, while a plain item click always opens the instalment
 * detail screen.
 */
package com.velmebex.creditpay.bill

import bill.ui.adapter.BillDetailClickListener
import app.util3.AppUtils
import android.os.Bundle
import com.velmebex.creditpay.CreditPayShellActivity
import com.velmebex.creditpay.bill.bill.data.BillDetail
import com.velmebex.creditpay.bill.bill.data.Instalment
import com.velmebex.creditpay.common.adapter.ItemClickListener
import com.velmebex.creditpay.repayment.instalment.InstalmentDetailFragment
import navigation.ActivityNavigator

/**
 * monthBillFragment supplies the host activity, so launches need it attached because
 * requireActivity throws otherwise.
 */
class BillListClickHandler(
    val monthBillFragment: MonthBillFragment
) : BillDetailClickListener, ItemClickListener {
    override fun onBillDetailClick(item: BillDetail) {
        AppUtils.logContentSelect("money_click", "flm_billDetail_bill")
        // Only code 1 opens the plain bill detail screen, and any other code, such as 0 or 2, goes
        // to the instalment screen.
        when (item.category.code) {
            1 -> {
                val targetClassName = BillDetailedFragment::class.java.canonicalName
                val params = Bundle().apply {
                    putString("detailId", item.detailId)
                }
                ActivityNavigator.startActivity(
                    monthBillFragment.requireActivity(),
                    CreditPayShellActivity::class.java,
                    arrayOf<Pair<String, Any?>>(
                        "fragment_class_name" to targetClassName,
                        "params" to params
                    )
                )
            }
            else -> {
                val targetClassName = InstalmentDetailFragment::class.java.canonicalName
                val params = Bundle().apply {
                    // The instalment screen reads its id under the same "detailId" key, so here
                    // that key carries instalmentId.
                    putString("detailId", item.instalmentId)
                    putInt("billType", 2)
                }
                ActivityNavigator.startActivity(
                    monthBillFragment.requireActivity(),
                    CreditPayShellActivity::class.java,
                    arrayOf<Pair<String, Any?>>(
                        "fragment_class_name" to targetClassName,
                        "params" to params
                    )
                )
            }
        }
    }

    override fun onItemClick(item: Any, position: Int) {
        val targetClassName = InstalmentDetailFragment::class.java.canonicalName
        val params = Bundle().apply {
            // The cast throws ClassCastException for any item that is not an Instalment, and this
            // path logs no analytics event.
            putString("detailId", (item as Instalment).detailId)
            putInt("billType", 2)
        }
        ActivityNavigator.startActivity(
            monthBillFragment.requireActivity(),
            CreditPayShellActivity::class.java,
            arrayOf<Pair<String, Any?>>(
                "fragment_class_name" to targetClassName,
                "params" to params
            )
        )
    }
}
