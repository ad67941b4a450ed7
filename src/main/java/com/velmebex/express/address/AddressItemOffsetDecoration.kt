package com.velmebex.express.address

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.express.R

/**
 * Puts a 10dp gap above every address row, the first one too.
 */
class AddressItemOffsetDecoration(val p: AddressListFragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        (p as AddressListFragment).apply {
            outRect.top = resources
                .getDimension(R.dimen.view_margin_padding_10).toInt()
        }
    }
}
