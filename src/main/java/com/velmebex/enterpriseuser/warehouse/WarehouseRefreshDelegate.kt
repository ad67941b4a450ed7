/*
 * Feeds the list screen's pull-to-refresh layout and handles delete requests for its items.
 * Refresh and load-more read the trimmed search text and page number before launching
 * loadWarehouseList in the fragment's lifecycle scope. Later edits to the search box therefore do
 * not change a request already launched. Deleting when fewer than two items are listed is blocked
 * with a one-button notice; otherwise a confirm dialog runs deleteWarehouse.
 */
package com.velmebex.enterpriseuser.warehouse

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.velmebex.enterpriseuser.warehouse.data.WarehouseAddressData
import com.velmebex.express.R
import com.velmebex.express.AddressDelDialog
import com.velmebex.express.utils.showDialogOnce
import com.velmebex.express.utils.showOnce
import com.velmebex.widget.input.ClearImageEditText
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AndroidAlertBuilder
import org.jetbrains.anko.alert
import org.jetbrains.anko.support.v4.toast

class WarehouseRefreshDelegate(val fragment: WarehouseListFragment) :
    BGARefreshLayout.BGARefreshLayoutDelegate {


    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
        // A refresh always restarts at page 1.
        fragment.pageIndex = 1
        val searchValue = fragment.binding.searchView.text?.trim()?.toString() ?: ""
        val pageIndex = fragment.pageIndex
        fragment.lifecycleScope.launchWhenCreated {
            loadWarehouseList(searchValue, pageIndex, fragment)
        }
    }

    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
        if (!fragment.hasNoMoreData) {
            val searchValue = fragment.binding.searchView.text?.trim()?.toString() ?: ""
            // Pre-increment: with pageIndex at 1, this requests page 2 and the field already holds
            // 2 for the next call.
            val pageIndex = ++fragment.pageIndex
            fragment.lifecycleScope.launchWhenCreated {
                loadWarehouseList(searchValue, pageIndex, fragment)
            }
            // The return value tells the layout whether a load began.
            return true
        }
        fragment.toast(R.string.hintNoMoreData)
        return false
    }

    fun onDeleteWarehouse(adata: WarehouseAddressData) {
           // With fewer than two items (one or none), deletion is refused. The notice's confirm
           // button gets a type-3 WarehouseClickListener, which dismisses the dialog held in ref.
           if (fragment.adapter.items.size < 2) {
               val ref = Ref.ObjectRef<Any?>()
               // ref is filled with showOnce's result only after the view is built; the listener
               // reads it only when clicked.
               ref.element = (fragment.requireActivity().alert {
                   customView = LayoutInflater.from(ctx).inflate(R.layout.hint_onebtn, null).apply {
                       findViewById<TextView>(R.id.tvHint).text = ctx.getString(R.string.hintWarehouseLess1)
                       findViewById<TextView>(R.id.tvConfirm).text = ctx.getString(R.string.confirm)
                       findViewById<View>(R.id.tvCancel).visibility = View.GONE
                       findViewById<View>(R.id.line).visibility = View.GONE
                       findViewById<View>(R.id.tvConfirm).setOnClickListener(WarehouseClickListener(ref, 3))
                   }
               } as AndroidAlertBuilder).showOnce(fragment, "delete_warehouse")
           } else showDialogOnce(fragment.hostActivity, "AddressDelDialog") {
               AddressDelDialog(fragment.hostActivity) { dialog ->
                   dialog.dismiss()
                   deleteWarehouse(fragment, adata)
               }
           }
    }
}
