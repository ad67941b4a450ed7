/*
 * Builds the custom view for the address-edit alert, with the given address prefilled in an
 * editable field. Both buttons dismiss the fragment's alertDialog, so that field must hold the
 * shown dialog. Confirm closes the dialog before it passes the edited text to
 * dealWithAddressParse.
 */
package com.velmebex.express.order.batch

import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import com.velmebex.express.R
import org.jetbrains.anko.AlertBuilder

internal class EditAddressDialogBlock(private val fragment: BatchFragment, private val address: String) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        val inflate = LayoutInflater.from(fragment.context).inflate(R.layout.edit_address_parse, null)
        val tvHint = inflate.findViewById<EditText>(R.id.tvHint)
        val tvCancel = inflate.findViewById<TextView>(R.id.tvCancel)
        val tvConfirm = inflate.findViewById<TextView>(R.id.tvConfirm)
        tvHint.setText(address)
        tvCancel.setOnClickListener {
            fragment.alertDialog?.dismiss()
        }
        tvConfirm.setOnClickListener {
            fragment.alertDialog?.dismiss()
            fragment.dealWithAddressParse(tvHint.text.toString())
        }
        alert.customView = inflate
    }
}
