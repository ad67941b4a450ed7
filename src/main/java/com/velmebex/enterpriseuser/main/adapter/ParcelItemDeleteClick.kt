package com.velmebex.enterpriseuser.main.adapter

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.express.placeorder.PlaceOrder
import com.velmebex.express.utils.getItemAtPosition
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.alert

/**
 * The delete button of a parcel row: asks for confirmation; confirming removes the row's parcel
 * (ParcelDeleteDialog.show), cancelling only closes the dialog.
 */
class ParcelItemDeleteClick(
    val holder: PlaceholderViewHolder,
    val adapter: ParcelListAdapter2,
    val itemView: View,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val placeOrder = holder.getItemAtPosition(adapter.items) as PlaceOrder? ?: return
        val context = itemView.context
        // The dialog is set after show() returns; the buttons read it only when clicked.
        val dialogRef = Ref.ObjectRef<DialogInterface?>()
        dialogRef.element = context.alert {
            customView = LayoutInflater.from(context).inflate(R.layout.hint_onebtn, null).apply {
                findViewById<TextView>(R.id.tvHint).text = context.getString(R.string.deleteConfirm)
                findViewById<TextView>(R.id.tvCancel).text = context.getString(R.string.cancel)
                findViewById<TextView>(R.id.tvConfirm).text = context.getString(R.string.confirm)
                findViewById<TextView>(R.id.tvCancel).setOnClickListener { dialogRef.element?.dismiss() }
                findViewById<TextView>(R.id.tvConfirm).setOnClickListener(
                    ParcelClickListener(dialogRef, adapter, placeOrder, 0)
                )
            }
        }.show()
    }
}
