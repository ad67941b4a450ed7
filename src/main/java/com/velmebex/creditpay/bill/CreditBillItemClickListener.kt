/*
 * Turns taps on bill rows and instalment items into screen navigation. Each handler opens
 * CreditPayShellActivity with two extras: the canonical name of the fragment to host, and a Bundle
 * of params under "params". Category code 1 opens BillDetailedFragment; code 2 and plain item
 * clicks open InstalmentDetailFragment with billType 2. Both handlers use the wrapped fragment's
 * activity, so the fragment must be attached when a tap arrives.
 */
package com.velmebex.creditpay.bill

import android.os.Bundle
import bill.ui.adapter.BillDetailClickListener
import com.velmebex.creditpay.CreditPayShellActivity
import com.velmebex.creditpay.bill.bill.data.BillDetail
import com.velmebex.creditpay.bill.bill.data.Instalment
import com.velmebex.creditpay.common.adapter.ItemClickListener
import com.velmebex.creditpay.repayment.instalment.InstalmentDetailFragment
import navigation.ActivityNavigator
import app.util3.AppUtils.logContentSelect

class CreditBillItemClickListener(private val fragment: CreditBillFragment) :
    BillDetailClickListener,
    ItemClickListener {

  override fun onBillDetailClick(item: BillDetail) {
    // Data Point -- Access to Bill
    logContentSelect("money_click", "flm_myBill_bill")
    // Codes other than 1 and 2 reach the empty else branch, so the tap is logged but no screen
    // opens.
    when (item.category.code) {
      1 -> {
        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity.
        with(fragment.requireActivity()) {
          ActivityNavigator.startActivity(
              this,
              CreditPayShellActivity::class.java,
              "fragment_class_name" to BillDetailedFragment::class.java.canonicalName,
              "params" to Bundle().apply {
                putString("detailId", item.detailId)
              },
          )
        }
      }

      2 -> {
        with(fragment.requireActivity()) {
          ActivityNavigator.startActivity(
              this,
              CreditPayShellActivity::class.java,
              "fragment_class_name" to InstalmentDetailFragment::class.java.canonicalName,
              "params" to Bundle().apply {
                // Here "detailId" carries item.instalmentId rather than item.detailId, so the
                // instalment screen gets the same key it gets from onItemClick.
                putString("detailId", item.instalmentId)
                putInt("billType", 2)
              },
          )
        }
      }

      else -> {
      }
    }
  }

  override fun onItemClick(item: Any, position: Int) {
    // The cast requires every item delivered to this listener to be an Instalment, otherwise it
    // throws ClassCastException; position is not used.
    val instalment = item as Instalment
    with(fragment.requireActivity()) {
      ActivityNavigator.startActivity(
          this,
          CreditPayShellActivity::class.java,
          "fragment_class_name" to InstalmentDetailFragment::class.java.canonicalName,
          "params" to Bundle().apply {
            putString("detailId", instalment.detailId)
            putInt("billType", 2)
          },
      )
    }
  }
}
