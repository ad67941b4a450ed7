package com.velmebex.enterpriseuser.main.adapter

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.velmebex.enterpriseuser.main.ParcelListFragment
import com.velmebex.express.placeorder.PlaceOrder
import kotlin.jvm.internal.Ref

/** The confirmed delete of ParcelItemDeleteClick's dialog. */
object ParcelDeleteDialog {

    /**
     * Closes the dialog, removes the parcel and hands the remaining list back as the screen's
     * result, with its totals recomputed.
     */
    fun show(dialogRef: Ref.ObjectRef<*>, adapter: ParcelListAdapter2, placeOrder: PlaceOrder, view: View) {
        (dialogRef.element as DialogInterface?)?.dismiss()
        adapter.items.remove(placeOrder)
        adapter.notifyDataSetChanged()
        val fragment = adapter.host ?: return
        ParcelListFragment.getHostActivity(fragment).setResult(
            Activity.RESULT_OK,
            Intent().putExtra("key_return_parcel_data", adapter.items)
        )
        fragment.updateSummary(adapter.items)
    }
}
