/*
 * Caches child views per holder in a SparseArray keyed by resource id, so repeated findView calls
 * skip findViewById.
 */
package com.velmebex.express.parcel.query.adapter

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  private val mViews = SparseArray<View>()

  fun <T : View> findView(resourceId: Int): T {
    var mView = mViews.get(resourceId)
    // An id with no matching view caches null, so it is searched for again on every call.
    if (mView == null) {
      mView = itemView.findViewById(resourceId)
      mViews.put(resourceId, mView)
    }
    return mView as T
  }
}
