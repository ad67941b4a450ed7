/*
 * Adds top spacing between list rows. Every type sets outRect.top to the view_margin_padding_10
 * dimension, and types 1 and 4 leave the first row with no top gap.
 */
package com.velmebex.common.invoice

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.express.R
import com.velmebex.core.fragment.BaseFragment
/**
 * The type names the list it spaces (0 invoice titles, 1 my parcels, 2 warehouses, 3 addresses,
 * 4 problem parcels, others printers); fragment only lends its resources.
 */
class ItemOffsetDecoration(val fragment: BaseFragment, val type: Int) : RecyclerView.ItemDecoration() {
    /**
     * Only top is ever set, so the last row gets no bottom gap.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call zeroes outRect, so any branch that returns early leaves the row with no
        // offset.
        super.getItemOffsets(outRect, view, parent, state)
        when (type) {
            0 -> {
                fragment.apply {
                    // getDimension gives pixels as a float and toInt truncates, e.g. 27.5 becomes
                    // 27.
                    outRect.top = resources.getDimension(R.dimen.view_margin_padding_10).toInt()
                }
            }
            1 -> {

                fragment.apply {
                    // getChildAdapterPosition is 0 for the first row and -1 (NO_POSITION) for a
                    // view no longer in the adapter, and both skip the gap. return@apply exits
                    // only the lambda.
                    if (parent.getChildAdapterPosition(view) <= 0) return@apply
                    outRect.top = resources
                        .getDimension(R.dimen.view_margin_padding_10).toInt()
                }

            }
            2 -> {

                fragment.apply {
                    outRect.top = resources
                        .getDimension(R.dimen.view_margin_padding_10).toInt()
                }

            }
            3->{
                fragment.apply {
                    outRect.top = resources
                        .getDimension(R.dimen.view_margin_padding_10).toInt()
                }
            }

            4 -> {
                fragment.apply {
                    if (parent.getChildAdapterPosition(view) <= 0) return@apply
                    outRect.top = resources
                        .getDimension(R.dimen.view_margin_padding_10).toInt()
                }

            }
            else -> {
                fragment.apply {
                    outRect.top = resources
                        .getDimension(R.dimen.view_margin_padding_10).toInt()
                }
            }
        }
    }
}
