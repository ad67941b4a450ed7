/*
 * Row holder that caches findViewById results by resource id in a SparseArray, so a recycled row
 * searches its view tree once per id.
 */
package com.velmebex.express.adapter

import android.util.SparseArray
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    private val mViews: SparseArray<View> = SparseArray()

    /**
     * T is unchecked at runtime; a missing id throws NullPointerException, and its cached null
     * makes later calls search again.
     */
    fun <T : View> findView(resourceId: Int): T {
        var view = mViews.get(resourceId)
        if (view == null) {
            view = itemView.findViewById<View>(resourceId)
            mViews.put(resourceId, view)
        }
        return view as T?
            ?: throw NullPointerException("null cannot be cast to non-null type T of com.velmebex.express.adapter.BaseViewHolder.findView")
    }

}
