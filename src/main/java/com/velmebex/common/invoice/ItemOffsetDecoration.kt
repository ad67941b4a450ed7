package com.velmebex.common.invoice

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.common.record.MyParcelListFragment
import com.velmebex.enterpriseuser.warehouse.WarehouseListFragment
import com.velmebex.express.R
import com.velmebex.express.problematic.ProblematicListFragment
import com.velmebex.express.record.BluetoothPrinterListFragment
import com.velmebex.core.fragment.BaseFragment
/**
 * The type decides which fragment class p must be. A mismatched pair throws ClassCastException
 * during layout.
 */
class ItemOffsetDecoration(val p: BaseFragment, val type: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only the top offset is changed below; the other sides keep whatever super set.
        super.getItemOffsets(outRect, view, parent, state)
        when (type) {
            0 -> {
                (p as InvoiceTitleFragment).apply {
                    // getDimension returns pixels as a float, and toInt drops the fraction.
                    outRect.top = resources.getDimension(R.dimen.view_margin_padding_10).toInt()
                }
            }
            1 -> {

                (p as MyParcelListFragment).apply {
                    // Types 1 and 4 skip the first row and rows with no adapter position (-1), so
                    // space appears only between rows. The other types also pad the first row.
                    if (parent.getChildAdapterPosition(view) <= 0) return@apply
                    outRect.top = resources
                        .getDimension(R.dimen.view_margin_padding_10).toInt()
                }

            }
            2 -> {

                (p as WarehouseListFragment).apply {
                    outRect.top = resources
                        .getDimension(R.dimen.view_margin_padding_10).toInt()
                }

            }
            4 -> {
                (p as ProblematicListFragment).apply {
                    if (parent.getChildAdapterPosition(view) <= 0) return@apply
                    outRect.top = resources
                        .getDimension(R.dimen.view_margin_padding_10).toInt()
                }

            }
            else -> {
                (p as BluetoothPrinterListFragment).apply {
                    outRect.top = resources
                        .getDimension(R.dimen.view_margin_padding_10).toInt()
                }
            }
        }
    }
}
