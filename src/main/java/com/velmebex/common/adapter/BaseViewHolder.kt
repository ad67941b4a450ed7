/*
 * Row holder that caches child views by resource id, so repeated findView calls for one id reuse
 * the first lookup.
 */
package com.velmebex.common.adapter

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val mViews: SparseArray<View> = SparseArray()


    fun <T : View> findView(resourceId: Int): T {
        var tv = mViews.get(resourceId)
        return if (tv == null) {
            tv = itemView.findViewById(resourceId)
            // A missing id stores null, so the lookup runs again on the next call.
            mViews.put(resourceId, tv)
            tv as T
        } else {
            tv as T
        }
    }


}
