/*
 * Shows a parcel's routes in item_route rows, each with time, message, state text, a state-chosen
 * icon, courier and store phone lists and call records; only row 0 can also show sign images and a
 * not-received label. setData replaces routes and sign info and redraws, while updateData and
 * setNotReceivedEnabled only store mode, lastQuery and defaultState, so they take effect at the
 * next bind. The label's click runs onDelete, set by whichever of updateData or
 * setFeedBackListener ran last. Row taps and sign-image taps go to callRecordAdapter.
 */
package com.velmebex.express.parcel.query.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.ExpressEntryPointEleven
import com.velmebex.express.R
import com.velmebex.express.parcel.query.api.RecordList
import com.velmebex.express.parcel.query.api.RouteInfo
import com.velmebex.express.parcel.query.api.SignInfo
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.utils.formatTimestamp
import com.velmebex.express.utils.getItemAtPosition
import com.velmebex.express.utils.setDebouncedClickListener
import dagger.hilt.EntryPoints

class CRouteAdapter(
    private val country: String = "TH",
    private val showCallRecord: Boolean = false,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Looked up once per adapter through a Hilt entry point on the application, so
     * ExpressApplication.instance must already be set; sign images show only while it reports a
     * logged-in user.
     */
    private val userCacheService: UserCacheService =
        EntryPoints.get(ExpressApplication.instance!!, ExpressEntryPointEleven::class.java).userCacheService()

    /**
     * Display order: row 0 is drawn as the current step, with black text and the first drawable of
     * each icon pair.
     */
    val routes: java.util.ArrayList<RouteInfo> = arrayListOf()
    private var signInfo: SignInfo? = null
    /**
     * Used in place of the last route's state when that is null; at -1 it never equals 5, so the
     * label stays hidden until a state is set.
     */
    var defaultState: Int? = -1
    private var headerView: View? = null
    /**
     * Run by a click on the label when mode is 2; each updateData or setFeedBackListener call
     * replaces it.
     */
    var onDelete: RouteStatusListener? = null
    /** Told of a tap on a route row (onRouteClick). */
    var callRecordAdapter: ParcelItemListener? = null
    var lastQuery = ""
    /**
     * 0 hides the label, 2 shows it with its own colour and icon and makes it clickable, and any
     * other value shows the other colour and icon and ignores clicks.
     */
    var mode: Int = 0

    fun setData(src: List<RouteInfo>, signInfo: SignInfo?) {
        this.routes.clear()
        this.routes.addAll(src)
        this.signInfo = signInfo
        notifyDataSetChanged()
    }

    /**
     * Sets the not-received label for one parcel of the query results: the parcel's
     * signed_not_received_enabled is the label's mode (see mode). A click reports pno.
     */
    fun updateData(signedNotReceivedEnabled: Int, pno: String, state: Int?, onNotReceived: (String) -> Unit) {
        setNotReceivedEnabled(signedNotReceivedEnabled, pno, state)
        // The lambda keeps this call's pno, so a later setNotReceivedEnabled with another pno does
        // not change what onNotReceived receives.
        onDelete = RouteStatusListener { onNotReceived(pno) }
    }

    fun setNotReceivedEnabled(signedNotReceivedEnabled: Int, pno: String, state: Int?) {
        mode = signedNotReceivedEnabled
        lastQuery = pno
        defaultState = state
    }

    /** Told of a click on the enabled not-received label: the parcel's pno and the label's mode. */
    interface FeedBackListener {
        fun feedBack(pno: String, index: Int)
    }

    fun setFeedBackListener(listener: FeedBackListener) {
        // lastQuery and mode are read when the click happens, and the label only calls onDelete
        // when mode is 2, so a label click reports index 2.
        onDelete = RouteStatusListener { listener.feedBack(lastQuery, mode) }
    }

    override fun getItemCount() = routes.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as RouteViewHolder
        val callRecordArea = holder.expandArea
        val abnormalPhoneListview = holder.innerRecyclerView
        val iconView = holder.iconView
        val view = holder.itemView
        val routeInfo = this.routes[position]
        holder.subtitleView.text = formatTimestamp(routeInfo.routed_at.toLong())
        holder.titleView.apply {
            text = routeInfo.message
            setTextColor(if (position == 0) android.graphics.Color.BLACK else holder.itemView.context.resources.getColor(R.color.color_666))
        }
        view.findViewById<TextView>(R.id.currentState).apply {
            text = routeInfo.state_text
            setTextColor(if (position == 0) android.graphics.Color.BLACK else holder.itemView.context.resources.getColor(R.color.color_666))
        }
        // Without a state the icon follows order_state; each branch picks a pair of drawables, the
        // first for row 0 and the second for every later row.
        if (routeInfo.state == null) {
            iconView.setImageResource(
                when (routeInfo.order_state) {
                    -3 -> if (position == 0) 2131231291 else 2131231292
                    -2 -> if (position == 0) 2131231516 else 2131231517
                    else -> if (position == 0) 2131231772 else 2131231773
                },
            )
        } else {
            // State 9 and unlisted states reuse the same pairs as order_state -3 and the
            // order_state fallback.
            iconView.setImageResource(
                when (routeInfo.state) {
                    1 -> if (position == 0) 2131231768 else 2131231769
                    3 -> if (position == 0) 2131231506 else 2131231507
                    5 -> if (position == 0) 2131231770 else 2131231771
                    7 -> if (position == 0) 2131231293 else 2131231294
                    9 -> if (position == 0) 2131231291 else 2131231292
                    2 -> if (position == 0) 2131231353 else 2131231352
                    else -> if (position == 0) 2131231772 else 2131231773
                },
            )
        }
        iconView.visibility = View.VISIBLE

        val signInfo = signInfo
        // Sign images belong to row 0 only; a fresh ImageRecordAdapter is built on each bind, with
        // null other_image_url entries turned into empty strings so indexes line up with
        // image_url_list.
        if (signInfo != null && position == 0) {
            val imageUrlList = signInfo.image_url_list
            if (!imageUrlList.isNullOrEmpty()) {
                val imageUrls = this.signInfo?.image_url_list?.map { item -> item.other_image_url ?: "" } ?: mutableListOf()
                val imageAdapter: BaseListAdapter = ImageRecordAdapter(R.layout.item_img_sign_list, 0)
                imageAdapter.listener = ItemBinder { position -> callRecordAdapter?.onImageClick(imageUrls[position as Int]) }
                holder.itemView.findViewById<RecyclerView>(R.id.signImg).apply {
                    adapter = imageAdapter
                }
                imageAdapter.updateData(imageUrls)
            }
        }

        // The test reads the last route's state, not row 0's, falling back to defaultState when it
        // is null. Example: last state null, defaultState 5, showCallRecord true and mode 1 show
        // the label on row 0 with the non-2 colour and icon, and clicks on it do nothing.
        holder.itemView.findViewById<TextView>(R.id.not_received_status).visibility = if (position == 0 && (routes.last().state ?: defaultState) == 5 && showCallRecord && mode != 0) View.VISIBLE else View.GONE
        val notReceiveStatus = holder.itemView.findViewById<TextView>(R.id.not_received_status)
        if (notReceiveStatus.isVisible) {
            if (mode == 2) {
                notReceiveStatus.setTextColor(android.graphics.Color.parseColor("#2A8EFA"))
                notReceiveStatus.setCompoundDrawablesWithIntrinsicBounds(2131231475, 0, 0, 0)
            } else {
                notReceiveStatus.setTextColor(android.graphics.Color.parseColor("#A5A5A5"))
                notReceiveStatus.setCompoundDrawablesWithIntrinsicBounds(2131231476, 0, 0, 0)
            }
        }

        // Set on every row and debounced, though the label is only visible on row 0.
        holder.itemView.findViewById<TextView>(R.id.not_received_status).setDebouncedClickListener {
            if (mode == 2) onDelete?.onNotReceivedClick()
        }

        // Set on every bind so a recycled view that was once row 0 does not keep showing old sign
        // images.
        holder.itemView.findViewById<RecyclerView>(R.id.signImg).visibility =
            if (userCacheService.hasLoginUser() && signInfo != null && position == 0 && !signInfo.image_url_list.isNullOrEmpty()) View.VISIBLE else View.GONE
        val phoneList: MutableList<Pair<String, String>> = mutableListOf()
        if (!routeInfo.staff_phones.isNullOrEmpty()) {
            // The label already ends in a colon, so two courier phones become "label:1" and
            // "label:2", while a single phone gets just "label:".
            var tempCourierPhone = holder.itemView.context.getString(if (routeInfo.state == 3) R.string.courier_parcel_query else R.string.phone)
                .plus(":")
            if (routeInfo.staff_phones.size > 1) routeInfo.staff_phones.size.let { i ->
                (0 until i).forEach {
                    phoneList.add("$tempCourierPhone${it + 1}" to routeInfo.staff_phones[it])
                }
            } else phoneList.add("${tempCourierPhone}" to routeInfo.staff_phones[0])
        }
        // States 1 and 3 use the site manager label only outside TH and LA; with the default
        // country TH every row uses storePhone.
        val stringRes = if (listOf(1, 3).contains(routeInfo.state) && !listOf("TH", "LA").contains(country)) R.string.site_manager_phone else R.string.storePhone
        val res = holder.itemView.context.getString(stringRes).toString()
        // Store phones are added only if at least one is non-empty, and then every entry is added,
        // empty ones included; two give "res 1:" and "res 2:", one gives "res:".
        if (!routeInfo.store_diff_phones.isNullOrEmpty() && routeInfo.store_diff_phones.any { !TextUtils.isEmpty(it) }) {
            if (routeInfo.store_diff_phones.size > 1) routeInfo.store_diff_phones.size.let { i ->
                (0 until i).forEach {
                    phoneList.add("$res ${it + 1}:" to routeInfo.store_diff_phones[it])
                }
            } else phoneList.add("$res:" to routeInfo.store_diff_phones[0])
        }
        (abnormalPhoneListview.adapter as? BaseListAdapter)?.updateData(phoneList)
        abnormalPhoneListview.visibility = if (phoneList.isNotEmpty()) View.VISIBLE else View.GONE

        holder.itemView.findViewById<ImageView>(R.id.itemLine)
            .visibility = if (position == routes.lastIndex) View.GONE else View.VISIBLE
        val ticketRouteExtraValueList = routeInfo.ticket_route_extra_value_list
        if (!ticketRouteExtraValueList.isNullOrEmpty()) {
            callRecordArea.visibility = View.VISIBLE
            // Only the first record is shown inline, and it must be a RecordList or the cast
            // throws.
            val recordList = routeInfo.ticket_route_extra_value_list[0] as RecordList
            holder.timeText.apply {
                // The bracket holds call_time with call_duration when that is above 0, otherwise
                // ring_time with diabolo_duration; the text colour follows the same test.
                text = recordList.phone + "(${
                    if (recordList.call_duration > 0) holder.itemView.context.getString(R.string.call_time).format(
                        recordList.call_duration,
                    ) else holder.itemView.context.getString(R.string.ring_time).format(recordList.diabolo_duration)
                })"
                setTextColor(
                    Color.parseColor(
                        if (recordList.call_duration > 0) "#606266" else "#FF4A4A",
                    ),
                )
            }
            holder.statusText.text = recordList.start_time

            val showMoreText = holder.remarkText
            val recyclerView = holder.stepRecyclerView
            // Tapping show more reveals the remaining records and hides itself; each bind
            // collapses the list again.
            showMoreText.setDebouncedClickListener {
                recyclerView.visibility = View.VISIBLE
                showMoreText.visibility = View.GONE
            }

            // Records from index 1 on go into the hidden list: with 3 records, record 0 is inline
            // and records 1 and 2 wait behind show more.
            if (routeInfo.ticket_route_extra_value_list.size > 1) {
                showMoreText.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
                showMoreText.text = holder.itemView.context.getString(R.string.show_all)
                val adapter: BaseListAdapter = ImageRecordAdapter(R.layout.item_call_record_layout, 1)
                recyclerView.adapter = adapter
                adapter.updateData(routeInfo.ticket_route_extra_value_list.subList(1, routeInfo.ticket_route_extra_value_list.size))
            } else {
                showMoreText.visibility = View.GONE
                recyclerView.visibility = View.GONE
            }
        } else {
            callRecordArea.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewOfItem = LayoutInflater.from(parent.context).inflate(R.layout.item_route, parent, false)
        val holder = RouteViewHolder(viewOfItem)
        // 绑定item view
        holder.titleView = viewOfItem.findViewById(R.id.tvMessage)
        holder.subtitleView = viewOfItem.findViewById(R.id.tvTime)
        holder.iconView = viewOfItem.findViewById(R.id.dotView)
        // Each holder gets its own PhoneListAdapter once, and onBindViewHolder only refills it.
        holder.innerRecyclerView = viewOfItem.findViewById(R.id.TagChoose)
        holder.expandArea = viewOfItem.findViewById(R.id._include_call_record)
        holder.timeText = viewOfItem.findViewById(R.id._call_record_first)
        holder.statusText = viewOfItem.findViewById(R.id._call_record_first_time)
        holder.remarkText = viewOfItem.findViewById(R.id._show_record)
        holder.stepRecyclerView = viewOfItem.findViewById(R.id._recycler_record_more)
        val cancelStatusView: TextView = viewOfItem.findViewById(R.id.not_received_status)
        // 初始化异常联系人list
        holder.innerRecyclerView.adapter = PhoneListAdapter(this)
        // onRouteClick gets this holder on every tap, so the route is looked up at tap time, not
        // at creation.
        viewOfItem.setOnClickListener { onRouteClick(holder, viewOfItem) }
        return holder
    }

    /** A tap on a route row: the row's route goes to callRecordAdapter. */
    private fun onRouteClick(vh: RouteViewHolder, view: View) {
        // A tap is ignored when no route comes back for the holder or no callRecordAdapter is set.
        val tag = vh.getItemAtPosition(routes) as RouteInfo?
        if (tag != null) {
            val listener = callRecordAdapter ?: return
            listener.onItemClick(tag, view)
        }
    }
}
