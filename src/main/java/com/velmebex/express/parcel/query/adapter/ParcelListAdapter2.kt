/*
 * Shows parcel query results in a RecyclerView: one card for each entry in returnDataList, then
 * one extra row that lists every number in notFoundList, but only when that list is non-empty.
 * onCreateViewHolder gives each card holder a CRouteAdapter once, and onBindViewHolder refills it
 * with the parcel's routes on every bind. The routes are folded to the first one unless the
 * entry's selected flag is set. Taps on the fold toggle, image tab, sign images and
 * signed-not-received action all go out through listener. Both lists are public and changed by
 * callers, who must notify the adapter afterwards.
 */
package com.velmebex.express.parcel.query.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.ExpressEntryPointEleven
import com.velmebex.express.R
import com.velmebex.express.parcel.query.api.InquireReturnData
import com.velmebex.express.parcel.query.api.RouteInfo
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.utils.setDefCopyAfter
import com.velmebex.widget.copytext.CopyTextView
import dagger.hilt.EntryPoints

class ParcelListAdapter2(
    val context: Context,
    val pno: String?,
    val listener: OnItemClickListener?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Parcels that were found; they fill positions 0 until size.
     */
    val returnDataList = arrayListOf<InquireReturnData>()
    /**
     * Numbers with no result; they all share one row, so only whether it is empty affects the item
     * count.
     */
    val notFoundList = arrayListOf<String>()
    /**
     * Resolved through a Hilt entry point when the adapter is constructed, so
     * ExpressApplication.instance must already be set.
     */
    val userCacheService: UserCacheService = EntryPoints.get(
        ExpressApplication.instance!!,
        ExpressEntryPointEleven::class.java
    ).userCacheService()

    override fun getItemCount(): Int {
        // Example: 3 found and 2 not found give 4 items; 3 found and none not found give 3.
        return returnDataList.size + (if (notFoundList.size > 0) 1 else 0)
    }

    override fun getItemViewType(position: Int): Int {
        // Any position past the found parcels is the not-found row; with 3 parcels, position 3
        // maps to TYPE_NOT_EXIST. The ordinal returned here is what onCreateViewHolder compares
        // against.
        return (if (position >= returnDataList.size) ParcelListAdapter.ItemType.TYPE_NOT_EXIST else ParcelListAdapter.ItemType.TYPE_NORMAL).ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NestedListViewHolder) {
            // The index is in range because only positions below returnDataList.size get the
            // normal view type.
            val returnData = returnDataList[position]
            // top
            holder.itemView.findViewById<TextView>(R.id.srcCity).text =
                returnData.src_province_name
            holder.itemView.findViewById<TextView>(R.id.dstCity).text =
                returnData.dst_province_name
            if (!returnData.insured && !returnData.freight_insure_enabled && !returnData.opd_insure_enabled) {
                // not insured, no freight or opd insurance
                holder.itemView.findViewById<LinearLayout>(R.id.layout_link).visibility= View.GONE
            } else {
                // insured, freight or opd
                holder.itemView.findViewById<LinearLayout>(R.id.layout_link).visibility= View.GONE
            }
            // route list
            holder.itemView.findViewById<TextView>(R.id.foldRouteRecycler).isSelected =
                returnData.selected
            // The toggle is hidden when there are no routes, so an empty list can't be folded or
            // unfolded.
            holder.itemView.findViewById<TextView>(R.id.foldRouteRecycler).visibility =
                if (returnData.parcel_routes.isNullOrEmpty()
                ) View.GONE else View.VISIBLE
            // The label names the action on offer: fold when the card is expanded (selected),
            // unfold when it is folded.
            holder.itemView.findViewById<TextView>(R.id.foldRouteRecycler).setText(
                context.getString(if (returnData.selected) R.string.foldRoutes else R.string.unFoldRoutes)
            )
            val innerAdapter = (holder as NestedListViewHolder).innerAdapter
            innerAdapter.updateData(
                returnData.signed_not_received_enabled,
                returnData.pno,
                returnData.state
            ) {
                listener?.onSignedNotReceived(it)
            }
            // setData runs even with no routes, so a recycled holder drops the previous parcel's
            // routes while still receiving sign_info.
            if (returnData.parcel_routes.isNullOrEmpty()) {
                innerAdapter.setData(emptyList(), returnData.sign_info)
            } else {
                // A folded card shows only the first route: with 5 routes and selected false,
                // subList(0, 1) passes 1 route. subList is a view over parcel_routes, not a copy.
                innerAdapter.setData(
                    if (returnData.selected) returnData.parcel_routes else returnData.parcel_routes.subList(
                        0,
                        1
                    ), returnData.sign_info
                )
            }
            // The route/image switch appears only on expanded cards.
            holder.itemView.findViewById<RadioGroup>(R.id.rgChange).visibility =
                if (returnData.selected) View.VISIBLE else View.GONE
            // The click listener is set on every bind, so it captures this item's returnData and
            // not one from an earlier use of the recycled holder.
            holder.itemView.findViewById<TextView>(R.id.foldRouteRecycler).setOnClickListener {
                listener?.onClickRoute(returnData)
            }
            //bottom
            holder.itemView.findViewById<Group>(R.id.routeListViews).visibility = View.VISIBLE
            // The image tab appears only for state 5 with at least one sign image; a null state
            // fails the comparison and hides it.
            holder.itemView.findViewById<RadioButton>(R.id.rbtImage).visibility =
                if (returnData.state == 5 && !returnData.sign_info?.image_url_list.isNullOrEmpty()) View.VISIBLE else View.GONE
            holder.itemView.findViewById<CopyTextView>(R.id.pnoText).mMainText.text =
                returnData.pno_display
            holder.itemView.findViewById<CopyTextView>(R.id.pnoText).setDefCopyAfter(returnData.pno_display)
            holder.itemView.findViewById<TextView>(R.id.pnoState).text = returnData.state_text
            // This listener must be installed before the performClick below, so that the click
            // applies the route view.
            holder.itemView.findViewById<RadioGroup>(R.id.rgChange)
                .setOnCheckedChangeListener { group, checkedId ->
                    if (checkedId == R.id.rbtRoute) {
                        holder.itemView.findViewById<View>(R.id.routeListViews).visibility =
                            View.VISIBLE
                        holder.itemView.findViewById<View>(R.id.returnDataView).visibility =
                            View.GONE
                    } else {
                        holder.itemView.findViewById<View>(R.id.routeListViews).visibility =
                            View.GONE
                        holder.itemView.findViewById<View>(R.id.returnDataView).visibility =
                            View.VISIBLE
                    }
                }
            // Checks the route tab on each bind, so a recycled holder doesn't open on the image
            // tab.
            holder.itemView.findViewById<RadioButton>(R.id.rbtRoute).performClick()
            holder.itemView.findViewById<RadioButton>(R.id.rbtImage).setOnClickListener {
                // adapterPosition is read at click time, so it reflects the item's current
                // position.
                listener?.onClickImage(holder.adapterPosition)
            }
            holder.itemView.findViewById<View>(R.id.returnDataView).visibility = View.VISIBLE

            if (returnData.sign_info != null) {
                // Example: signer_content "A" and signer_category_text "B" display as "A(B)".
                holder.itemView.findViewById<TextView>(R.id.signerName).text =
                    returnData.sign_info.signer_content + "(" + returnData.sign_info.signer_category_text + ")"
                // A missing other_image_url becomes "", so indices stay aligned with
                // image_url_list for the click callback below.
                var imageList = returnData.sign_info?.image_url_list?.map {
                    it.other_image_url ?: ""
                }
                holder.itemView.findViewById<RecyclerView>(R.id.signerImage).visibility =
                    if (imageList.isNullOrEmpty()) View.GONE else View.VISIBLE
                // A fresh image adapter is built on every bind and attached only when there are
                // images to show.
                val imageRecordAdapter = ImageRecordAdapter(R.layout.item_img_sign_list, 2)
                if (holder.itemView.findViewById<RecyclerView>(R.id.signerImage).visibility == View.VISIBLE) {
                    holder.itemView.findViewById<RecyclerView>(R.id.signerImage).adapter =
                        imageRecordAdapter
                    imageRecordAdapter.updateData(imageList?.toCollection(ArrayList()) ?: arrayListOf())
                    // The clicked index i is cast to Int and used to look up the URL in imageList.
                    imageRecordAdapter.listener = ItemBinder { i ->
                        listener?.onClickSignImage(imageList!![i as Int])
                    }
                }
            }
        } else if (holder is LoadingViewHolder) {
            (holder.itemView as TextView).text = (notFoundList.joinToString(", ") {
                it
            } + " " + context.getString(R.string.notFound) + " ")
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Compares against the ordinal from getItemViewType; any other type gets the not-found
        // row.
        return if (viewType == ParcelListAdapter.ItemType.TYPE_NORMAL.ordinal) {
            NestedListViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_parcel_list_item,
                    parent,
                    false
                )
            ).apply {
                // Built once per holder and reused across binds; the country argument receives
                // pno, or "TH" when pno is null.
                val adapter = CRouteAdapter(country = pno ?: "TH", showCallRecord = true)
                // a sign image tapped on the route opens as the sign record's images do
                adapter.callRecordAdapter = object : ParcelItemListener {
                    // Route taps inside the nested list do nothing.
                    override fun onItemClick(route: RouteInfo, view: View) {}
                    override fun onImageClick(url: String) { listener?.onClickSignImage(url) }
                }
                this.innerAdapter = adapter
                this.itemView.findViewById<RecyclerView>(R.id.returnView).adapter = adapter
            }
        } else {
            // The root of this layout must be a TextView, because onBindViewHolder casts itemView
            // to one.
            LoadingViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_parcel_not_exist_list,
                    parent, false
                )
            )
        }
    }

}
