/*
 * Holds a per-row cache of child views keyed by resource id, so repeated findView calls skip
 * findViewById.
 */
package com.velmebex.creditpay.common.adapter

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val mViews = SparseArray<View>()
    fun <T : View> findView(resourceId: Int): T {
        var mView = mViews[resourceId]
        // A lookup that returns null is stored as null, so that id is searched again on the next
        // call. The cast to T is unchecked, so callers must ask for the real view type.
        if (mView == null) {
            mView = itemView.findViewById(resourceId)
            mViews.put(resourceId, mView)
        }
        return mView as T
    }
}
