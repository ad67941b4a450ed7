/*
 * Builds the voucher dialog's custom view and connects its buttons to the delivery fragment. The
 * dialog comes from a function that is called only inside the click handlers, so each click looks
 * the dialog up when it happens. useVoucher asks the fragment to check the typed code. confirm
 * copies the code and its amount onto the fragment and refreshes the price, and cancel only
 * dismisses.
 */
package com.velmebex.common

import android.content.DialogInterface
import android.text.TextUtils
import android.widget.TextView

import com.velmebex.express.R
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.tabview.UserTabView

import kotlin.jvm.internal.Ref

import org.jetbrains.anko.AlertBuilder

internal class VoucherDialogSetup(
    private val fragment: DeliveryFragment,
    private val dialog: () -> DialogInterface?
) : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(p1: AlertBuilder<out DialogInterface>) {
        val context = fragment.requireActivity()
        val view = VoucherDialogView(context)

        view.findViewById<TextView>(R.id.cancel).setOnClickListener {
            dialog()?.dismiss()
        }
        view.findViewById<TextView>(R.id.confirm).setOnClickListener {
            fragment.view!!.findViewById<UserTabView>(R.id.voucherView).tvMiddle.text = view.findViewById<ClearImageEditText>(R.id.voucherNo).text
            dialog()?.dismiss()
            // The amount is read from resultView's tag, which must already hold an Int;
            // queryVoucherStatus is given that view.
            val data = view.findViewById<TextView>(R.id.resultView).tag as Int
            fragment.mCouponTotalAmount = data
            fragment.setPriceView()
        }
        view.findViewById<TextView>(R.id.useVoucher).setOnClickListener {
            // An empty voucher code returns early, so no query is sent.
            if (TextUtils.isEmpty(view.findViewById<ClearImageEditText>(R.id.voucherNo).text)) {
                return@setOnClickListener
            }
            fragment.queryVoucherStatus(view.findViewById<TextView>(R.id.resultView), view.findViewById<TextView>(R.id.confirm), view.findViewById<ClearImageEditText>(R.id.voucherNo).text.toString())
        }

        p1.customView = view
    }
}
