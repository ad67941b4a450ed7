/*
 * Holds one list row's view and caches its child views by id, so repeated lookups skip
 * findViewById.
 */
package com.velmebex.express.address_lib

import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val mViews = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findView(@IdRes resourceId: Int): T {
        var view = mViews.get(resourceId)
        if (view == null) {
            view = itemView.findViewById(resourceId)
            // An id that is not found caches null, so it is searched again on every call.
            mViews.put(resourceId, view)
        }
        // The cast is unchecked, so asking for the wrong view type fails where the caller uses the
        // result.
        return view as T
    }
}
