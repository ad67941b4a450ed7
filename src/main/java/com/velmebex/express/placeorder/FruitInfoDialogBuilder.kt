/*
 * Builds the fruit info dialog from dialog_fruit_info_layout. Its confirm_fruit view is wired so a
 * tap dismisses the dialog and then runs the fragment's cached-order check. The dialog is passed
 * in a Ref holder, and element is read only when the view is clicked, so it can be filled after
 * this builder has run.
 */
package com.velmebex.express.placeorder

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.velmebex.express.R
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AlertBuilder

internal class FruitInfoDialogBuilder(
        private val fragment: NewDeliveryFragment,
        private val dialog: Ref.ObjectRef<DialogInterface?>,
) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        alert.customView(
                LayoutInflater.from(fragment.hostActivity)
                        .inflate(R.layout.dialog_fruit_info_layout, null)
                        .apply {
                            // If the inflated layout has no confirm_fruit view, no click handler
                            // is set.
                            findViewById<TextView>(R.id.confirm_fruit)
                                    ?.setOnClickListener { view -> onConfirmFruitClick(dialog, fragment, view) }
                        },
        )
    }

    companion object {
        /**
         * 点击确认水果信息：关闭弹窗并检查缓存订单数据
         */
        fun onConfirmFruitClick(
                dialog: Ref.ObjectRef<DialogInterface?>,
                fragment: NewDeliveryFragment,
                view: View,
        ) {
            // A null element means there is nothing to dismiss, but the cached-order check below
            // still runs.
            dialog.element?.dismiss()
            fragment.checkCacheOrderData()
        }
    }
}
