/*
 * Shows label and phone pairs, and a tap on the number starts a dial action. The private
 * constructor ties type to owner, so type 0 always has a CRouteAdapter owner with the
 * view_phone_layout row, and type 1 has a BaseInquireRouteFragment owner with the query list row.
 * Each item is a Pair whose first value fills the label view and whose second fills the phone
 * view.
 */
package com.velmebex.express.parcel.query.adapter

import android.view.View
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.express.parcel.query.ui.BaseInquireRouteFragment

class PhoneListAdapter private constructor(val owner: Any, val type: Int, layoutId: Int) : BaseListAdapter(layoutId) {

    constructor(owner: CRouteAdapter):this(owner,0,R.layout.view_phone_layout)

    constructor(owner: BaseInquireRouteFragment):this(owner,1,R.layout.item_nrp_phone_list_query)

    override fun bindItem(holder: ViewCacheHolder, data: Any?) {
        // Any item that is not a Pair throws ClassCastException here.
        data as Pair<*, *>
        when (type) {
            0 -> {
                // views found once are kept in the holder's cache
                val views = holder.viewCache
                var tipsView: View? = views.get(R.id._tips)
                if (tipsView == null) {
                    tipsView = holder.itemView.findViewById<View>(R.id._tips)
                    views.put(R.id._tips, tipsView)
                }
                (tipsView as TextView).text = data.first as CharSequence?
                var phoneView: View? = views.get(R.id._phone)
                if (phoneView == null) {
                    phoneView = holder.itemView.findViewById<View>(R.id._phone)
                    views.put(R.id._phone, phoneView)
                }
                (phoneView as TextView).apply {
                    text= data.second as CharSequence?
                    setOnClickListener(DialClickListener(owner as CRouteAdapter, data))
                }
            }
            else -> {
                // Type 1 looks up its views on every bind instead of using the holder cache, and
                // it hands the fragment to the ui package's DialClickListener.
                holder.itemView.findViewById<TextView>(R.id.nrp_call_role).text= data.first as CharSequence?
                holder.itemView.findViewById<TextView>(R.id.nrp_call_phone).apply {
                    text= data.second as CharSequence?
                    setOnClickListener(com.velmebex.express.parcel.query.ui.DialClickListener(owner as BaseInquireRouteFragment, data))
                }
            }
        }

    }
}
