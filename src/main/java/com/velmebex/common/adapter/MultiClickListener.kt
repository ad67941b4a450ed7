/*
 * Dispatches a click by kind, casting payload, owner and holder to what that kind expects. Kind 2
 * toggles a parcel's route list between expanded and collapsed. It updates the toggle text, its
 * selected state and the RadioGroup's visibility, and refills the nested adapter. Kind 3 looks up
 * the record for the clicked order row. It then opens UserShellActivity hosting a parcel or an
 * order detail fragment, chosen by whether the record has a pno. Any other kind does nothing.
 */
package com.velmebex.common.adapter

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.common.TypeAndWeightFragment
import com.velmebex.configuration.api.data.ConfigItem
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.order.OrderViewHolder
import com.velmebex.express.parcel.query.adapter.NestedListViewHolder
import com.velmebex.express.parcel.query.adapter.ParcelListAdapter2
import com.velmebex.express.parcel.query.api.InquireReturnData
import com.velmebex.express.printer.ui.bluetooth.PrinterConnectAdapter
import com.velmebex.express.record.BluetoothPrinterListFragment
import com.velmebex.express.record.CParcelDetailFragment
import com.velmebex.express.record.OrderDetailFragment
import com.velmebex.express.record.RecordCallback
import com.velmebex.express.record.data.CustomerRecordData
import com.velmebex.express.utils.getItemAtPosition
import navigation.ActivityNavigator

class MultiClickListener(
    val payload: Any,
    owner: Any,
    holder: Any,
    ordinal: Int
) :
    View.OnClickListener {

    val owner: Any = owner
    val holder: Any = holder
    val kind: Int = ordinal

    /**
     * Reorders its arguments into the primary order (payload, owner, holder, ordinal); here owner
     * is a ViewHolder, holder is an Adapter and payload is a View.
     */
    constructor(
        owner: RecyclerView.ViewHolder,
        holder: RecyclerView.Adapter<*>,
        payload: View,
        ordinal: Int
    ) : this(payload, owner, holder, ordinal)

    override fun onClick(v: View?) {
        when (kind) {
            2 -> {
                val tag = payload as InquireReturnData
                val v1 = owner as RecyclerView.ViewHolder
                val ad = holder as ParcelListAdapter2
                val ctx = ad.context
                // The expanded flag lives on the data object, so it is still there when the row is
                // bound again.
                tag.selected = !tag.selected
                v1.itemView.findViewById<TextView>(R.id.foldRouteRecycler).isSelected =
                    tag.selected
                val adapter = (v1 as NestedListViewHolder).innerAdapter
                // When expanded, every route is shown; when collapsed, only the first, e.g. 4
                // routes give 1. A collapsed parcel with no routes gets an empty list.
                val list = if (tag.selected) tag.parcel_routes
                else if (tag.parcel_routes?.isNotEmpty() == true)
                    tag.parcel_routes.subList(0, 1)
                else emptyList()
                adapter.setData(list, tag.sign_info)

                //展开和折叠
                v1.itemView.findViewById<RadioGroup>(R.id.rgChange)
                    .setVisibility(if (tag.selected) View.VISIBLE else View.GONE)

                v1.itemView.findViewById<TextView>(R.id.foldRouteRecycler).text =
                    ctx.getString(if (tag.selected) R.string.foldRoutes else R.string.unFoldRoutes)
            }

            3 -> {
                val vh = owner as OrderViewHolder
                // The record comes from getItemAtPosition for this holder and the adapter's items;
                // a null record ends the click.
                val data = getItemAtPosition(vh, (holder as PrinterConnectAdapter).items) as CustomerRecordData?
                if (data != null) {
                    // Without a RecordCallback listener the click does nothing.
                    val listener = holder.listener as RecordCallback? ?: return
                    val clazz: Class<out Fragment> =
                        if (data.pno != null) {
                            CParcelDetailFragment::class.java
                        } else OrderDetailFragment::class.java
                    val fragment: Fragment = listener.fragment as BluetoothPrinterListFragment
                    // Both branches start UserShellActivity with the fragment's canonical class
                    // name and a params Bundle. The parcel branch passes the whole record under
                    // "pno", while the order branch passes only its id under "orderID".
                    if (clazz == CParcelDetailFragment::class.java) {
                        val bundle = Bundle()
                        bundle.putSerializable("pno", data)
                        ActivityNavigator.startActivity(
                            fragment.requireActivity(),
                            UserShellActivity::class.java,
                            arrayOf(
                                "fragment_class_name" to clazz.canonicalName,
                                "params" to bundle
                            )
                        )
                    } else {
                        val bundle = Bundle()
                        bundle.putString("orderID", data.id)
                        ActivityNavigator.startActivity(
                            fragment.requireActivity(),
                            UserShellActivity::class.java,
                            arrayOf(
                                "fragment_class_name" to clazz.canonicalName,
                                "params" to bundle
                            )
                        )
                    }
                }
            }
        }
    }
}
