/*
 * Caches child views by id, so findView searches itemView only on the first request for each id.
 */
package com.velmebex.common.adapter

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder2(view: View) : RecyclerView.ViewHolder(view) {
    val views = SparseArray<View?>()

    fun findView(id: Int): View {
        var v = views[id]
        if (v == null) {
            v = itemView.findViewById(id)
            views.put(id, v)
        }

        return v as View
    }

}
