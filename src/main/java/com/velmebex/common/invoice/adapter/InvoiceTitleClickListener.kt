/*
 * Handles taps on an invoice title row. With clickType 0 (the whole row), it returns that row's
 * item to whoever started the host activity and then closes that activity. With any other value
 * (the edit icon), it opens EditInvoiceFragment inside UserShellActivity for the item. Both
 * branches look the item up from the holder in adapter.items at click time, and they do nothing if
 * the item is null or the adapter has no fragmentHolder.
 */
package com.velmebex.common.invoice.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.velmebex.common.invoice.EditInvoiceFragment
import com.velmebex.common.invoice.InvoiceTitleFragment
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.invoice.data.model.InvoiceTitleDataItem
import com.velmebex.express.utils.getItemAtPosition

import navigation.ActivityNavigator

class InvoiceTitleClickListener constructor(
    private val holder: InvoiceDetailViewHolder,
    private val adapter: InvoiceTitleListAdapter,
    private val clickType: Int
) : View.OnClickListener {

    @Override
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                val item =
                    holder.getItemAtPosition(adapter.items) as InvoiceTitleDataItem?
                item?.let { invoiceTitleDataItem ->
                    adapter.fragmentHolder?.let { callbackHolder ->
                        val invoiceTitleFragment = callbackHolder
                        // The result has to be set before finish() so that the caller receives
                        // RESULT_OK with the item under the key "invoiceTitleData". Note that this
                        // key differs in case from the edit bundle's "InvoiceTitleData", so each
                        // reader must use its own exact key.
                        InvoiceTitleFragment.hostActivity(invoiceTitleFragment).setResult(
                            Activity.RESULT_OK,
                            Intent().apply {
                                putExtra("invoiceTitleData", invoiceTitleDataItem)
                            })
                        InvoiceTitleFragment.hostActivity(invoiceTitleFragment).finish()
                    }
                }
            }
            else -> {
                val item =
                    holder.getItemAtPosition(adapter.items) as InvoiceTitleDataItem?
                item?.let { invoiceTitleDataItem ->
                    adapter.fragmentHolder?.let { callbackHolder ->
                        val invoiceTitleFragment = callbackHolder


                        // UserShellActivity hosts the edit screen named by its canonical class
                        // name, and the item travels in the "params" bundle.
                        val action = ActivityNavigator.createIntent(
                            invoiceTitleFragment.requireActivity(),
                            UserShellActivity::class.java,
                            arrayOf(
                                Pair("fragment_class_name", EditInvoiceFragment::class.java.canonicalName),
                                Pair("params", Bundle().apply {
                                    putSerializable("InvoiceTitleData", invoiceTitleDataItem)
                                })
                            )
                        )
                        // The activity is started from the fragment, so the result for request
                        // code 277 comes back to that fragment's onActivityResult.
                        invoiceTitleFragment.startActivityForResult(
                            action,
                            277
                        )
                    }
                }
            }
        }
    }
}
