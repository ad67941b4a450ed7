/*
 * Shows a row's views by the checked radio: rbtImage shows signRecord, rbtRoute shows
 * routeListViews, and any other id hides both groups.
 */
package com.velmebex.express.parcel.query.adapter

import android.widget.RadioGroup
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.express.R

class RouteTabCheckListener(private val holder: RecyclerView.ViewHolder) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, id: Int) {
        holder.itemView.findViewById<Group>(R.id.signRecord).isVisible = id == R.id.rbtImage
        holder.itemView.findViewById<Group>(R.id.routeListViews).isVisible = id == R.id.rbtRoute
    }
}
