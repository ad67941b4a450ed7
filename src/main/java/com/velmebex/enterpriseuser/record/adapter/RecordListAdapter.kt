/*
 * Shows a list of shipment records in a RecyclerView, one card per record, or a single empty-state
 * row when the list is empty. Records arrive through updateData or addDatas, which rewrite the
 * shared items list and redraw every row. onBindViewHolder reads a record and the cached user kind
 * (common user or ka user) to fill addresses, prices, contacts and buttons. Card, cancel, modify
 * and evaluate clicks go to the listener given to setOnItemClickListener. Phone rows dial
 * directly, or open a courier dialog for the first row of a record that has staff_info_mobile;
 * updateEvaluateState edits a record in place after an evaluation.
 */
package com.velmebex.enterpriseuser.record.adapter

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.component.formatDateTimeSeconds
import app.component.formatCentsInt
import app.component.formatCentsLong
import dagger.hilt.android.EntryPointAccessors

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.velmebex.express.adapter.BaseViewHolder
import com.velmebex.core.app.ExpressApplication
import com.velmebex.enterpriseuser.record.RecordItemData
import com.velmebex.express.ExpressEntryPointEleven
import com.velmebex.express.R
import com.velmebex.express.utils.getItemAtPosition
import com.velmebex.utils.clickWithTrigger
import com.velmebex.widget.tabview.DisplayTabView

import org.jetbrains.anko.alert

class RecordListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Resolved on first access from the Hilt entry point of the application instance, so first use
     * throws if ExpressApplication.instance is null. A non-null commonUser() selects the
     * common-user labels; otherwise the kaUser() profile drives the price label.
     */
    private val mUserCacheService by lazy {
        EntryPointAccessors.fromApplication(
            ExpressApplication.instance!!,
            ExpressEntryPointEleven::class.java
        ).userCacheService()
    }
    /**
     * Null until setOnItemClickListener is called; every forwarded event goes through ?., so
     * clicks before then are dropped.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    /** RecyclerView 1.1 has no ViewHolder.getBindingAdapter: a holder in onBindViewHolder is bound by this adapter. */
    private val RecyclerView.ViewHolder.bindingAdapter: RecyclerView.Adapter<*> get() = this@RecordListAdapter

    /**
     * Backing list for all bound rows and for the holder click lookup. When it is empty,
     * getItemCount reports one empty-state row instead.
     */
    var items: ArrayList<RecordItemData> = ArrayList<RecordItemData>()

    /**
     * Codes compared with RecordItemData.state. PICKED_UP selects the final price and the
     * evaluation flow, WAITING and CONFIRMED allow address changes, and CANCELLED is checked in
     * updateEvaluateState. A state value with no constant here falls into the not-picked-up
     * branches.
     */
    companion object {
        /**
         * 待确认
         */
        private const val STATE_CONFIRMED = 0

        /**
         * 待揽件
         */
        private const val STATE_WAITING = 1

        /**
         * 已揽件
         */
        private const val STATE_PICKED_UP = 2

        /**
         * 已取消
         */
        private const val STATE_CANCELLED = 4

    }

    /**
     * The ordinals are the view type ints RecyclerView passes around: NORMAL is 0 and EMPTY is 1.
     * onCreateViewHolder builds the empty holder for any type other than NORMAL.
     */
    enum class ItemViewType {
        //正常item
        VIEWTYPE_NORMAL,
        //空item
        VIEWTYPE_EMPTY
    }

    /**
     * Caches the card's views once per holder. Every field is nullable and written through ?., so
     * a view missing from the layout is skipped rather than failing the bind.
     */
    inner class ParcelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var submitTimeTx: TextView? = itemView.findViewById(R.id.submitTime)
        var tvUserName: TextView? = itemView.findViewById(R.id.tv_user_name)
        var tvUserPhone: TextView? = itemView.findViewById(R.id.tv_user_phone)
        var tvUserDetail: TextView? = itemView.findViewById(R.id.tv_user_detail)
        var pickupAddressTx: DisplayTabView? = itemView.findViewById(R.id.pickupAddress)
        var parcelNumberTx: DisplayTabView? = itemView.findViewById(R.id.parcelNumber)
        var flCardContainer: ImageView? = itemView.findViewById(R.id.fl_card_container)
        var parcelIconNumber: TextView? = itemView.findViewById(R.id.tvParcelNumber)
        var totalPriceTx: DisplayTabView? = itemView.findViewById(R.id.totalPrice)
        var tvStatusTx: TextView? = itemView.findViewById(R.id.tvStatus)
        var tvModify: View? = itemView.findViewById(R.id.tvModify)
        var tvCancelTask: View? = itemView.findViewById(R.id.tvCancelTask)
        var tvModifyLine: View? = itemView.findViewById(R.id.modifyline)
        var couponView: DisplayTabView? = itemView.findViewById(R.id.couponView)

        var courierInfo: ImageView? = itemView.findViewById(R.id.courierInfo)

        var toSeeEvaluate: TextView? = itemView.findViewById(R.id.toSeeEvaluate)
        var toEvaluateText: TextView? = itemView.findViewById(R.id.toEvaluate)
        var toEvaluate: TextView? = itemView.findViewById(R.id.toEvaluate)
        var llToEvaluate: View? = itemView.findViewById(R.id.llToEvaluate)

        /**
         * Nested list of contact rows; onBindViewHolder gives it a new adapter on each bind.
         */
        var _phone: RecyclerView? = itemView.findViewById(R.id._phone)

        /**
         * Set once when the holder is created. The record is looked up when the click happens, not
         * captured at bind time, so a recycled holder reports its current row. A result that is
         * not a RecordItemData is ignored.
         */
        init {
            itemView.setOnClickListener {
                (getItemAtPosition(items) as? RecordItemData)?.let { item ->
                    mOnItemClickListener?.onItemClick(item, itemView)
                }
            }
        }
    }

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * Replaces the whole contents and redraws every row; an empty list leaves only the empty-state
     * row.
     */
    fun updateData(datas: List<RecordItemData>) {
        items.clear()
        items.addAll(datas)
        notifyDataSetChanged()
    }

    /**
     * Appends after the current last record, then redraws every row rather than notifying a range
     * insert.
     */
    fun addDatas(list: List<RecordItemData>) {
        items.addAll(items.size, list)
        notifyDataSetChanged()
    }


    /**
     * Reserves one row for the empty state: 0 records gives 1, 3 records gives 3.
     */
    override fun getItemCount(): Int = if (items.size > 0) items.size else 1

    /**
     * Only position 0 of an empty list is the empty type, matching the single row getItemCount
     * reports in that case.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && items.size == 0) ItemViewType.VIEWTYPE_EMPTY.ordinal else ItemViewType.VIEWTYPE_NORMAL.ordinal
    }

    /**
     * Binds only NORMAL rows; the empty row has nothing to fill. The click lambdas below capture
     * data and position from this bind, which the lint suppression allows, so a click reports the
     * values from the last bind of that holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        when (holder.getItemViewType()) {
            ItemViewType.VIEWTYPE_NORMAL.ordinal -> {
                val viewHolder = holder as ParcelViewHolder
                // Within range, because a NORMAL row exists only when items is non-empty and
                // getItemCount equals items.size.
                val data = items[position]
                viewHolder.submitTimeTx?.text = formatDateTimeSeconds(data.created_at)

                // The same address field is labelled as a delivery address for common users and as
                // a pickup address otherwise.
                viewHolder.pickupAddressTx?.tvName?.text =
                    holder.itemView.resources.getString(
                        if (mUserCacheService.commonUser() != null) {
                            R.string.deliverAddress
                        } else {
                            R.string.pickupAddress
                        }
                    )
                viewHolder.pickupAddressTx?.tvMiddle?.maxLines = 5
                // Detail address on the first line, then district, city and province separated by
                // spaces; maxLines 5 leaves room for a wrapped detail line.
                viewHolder.pickupAddressTx?.tvMiddle?.text =
                    "${data.src_detail_address}\n${data.src_district_name} ${data.src_city_name} ${data.src_province_name}"

                // The count text and badge appear only for a positive count. At 0 the text is
                // blanked and the badge hidden, although its text is still set below.
                if (data.parcel_number > 0) {
                    viewHolder.parcelNumberTx?.tvMiddle?.text = data.parcel_number.toString()
                    viewHolder.parcelIconNumber?.visibility = View.VISIBLE
                } else {
                    viewHolder.parcelNumberTx?.tvMiddle?.text = ""
                    viewHolder.parcelIconNumber?.visibility = View.GONE
                }
                //包裹图标
                when (data.parcel_number) {
                    0, 1 -> { //一件
                        viewHolder.flCardContainer?.setImageResource(R.mipmap.card_package_one)
                    }
                    2 -> {//两件
                        viewHolder.flCardContainer?.setImageResource(R.mipmap.card_package_two)
                    }
                    else -> {//两件以上
                        viewHolder.flCardContainer?.setImageResource(R.mipmap.card_package_more)
                    }
                }
                viewHolder.parcelIconNumber?.text = data.parcel_number.toString()
                // ka or c端
                ExpressApplication.instance!!.currentActivity?.let { ctx ->
                    if (mUserCacheService.commonUser() != null) { // c端
                        viewHolder.totalPriceTx?.tvName?.text = ctx.getString(R.string.all_total_amount)
                    } else {
                        mUserCacheService.kaUser()?.let { kaUserData ->
                            kaUserData.profile?.let { profile ->
                                if (profile.cod_enabled) { // 揽件物品是否展示VAT标签
                                    // With cod_enabled, a settlement_category of 1 appends the
                                    // including-VAT text to the total label, and any other
                                    // category appends the excluding-VAT text.
                                    viewHolder.totalPriceTx?.tvName?.text = ctx.getString(R.string.all_total_amount) + ctx.getString(
                                        if (profile.settlement_category == 1) {
                                            R.string.including_vat
                                        } else {
                                            R.string.excluding_vat
                                        }
                                    )
                                } else {
                                    viewHolder.totalPriceTx?.tvName?.text = ctx.getString(R.string.all_total_amount)
                                }
                            }
                        }
                    }
                }
                // A picked-up record shows the final total_amount; any other state shows
                // estimate_total_amount. Both are cent amounts formatted by formatCentsLong.
                viewHolder.totalPriceTx?.tvMiddle?.text = if (data.state == STATE_PICKED_UP) {
                    formatCentsLong(data.total_amount)
                } else {
                    formatCentsLong(data.estimate_total_amount)
                }
                viewHolder.tvStatusTx?.text = data.state_text

                if (viewHolder.bindingAdapter != null) { // 有值
                    // A null or empty dst_name blanks name and detail and puts the no-reply text
                    // in the phone field. Otherwise each non-null field is set, so a null phone or
                    // detail keeps text from an earlier bind of this holder.
                    if (data.dst_name.isNullOrEmpty()) {
                        viewHolder.tvUserName?.text = ""
                        viewHolder.tvUserPhone?.text = holder.itemView.context.getString(R.string.no_reply_person)
                        viewHolder.tvUserDetail?.text = ""
                    } else {
                        data.dst_name?.let {
                            viewHolder.tvUserName?.text = data.dst_name.toString()
                        }
                        data.dst_phone?.let {
                            viewHolder.tvUserPhone?.text = data.dst_phone.toString()
                        }
                        data.dst_detail_address?.let {
                            viewHolder.tvUserDetail?.text = data.dst_detail_address.toString()
                        }
                    }
                }

                // Label and number pairs for the contact list, built in order: courier phones,
                // then store phones, then staff_info_mobile, which always ends up first.
                val phones: MutableList<Pair<String, String>> = mutableListOf()
                // 快递员信息
                if (!data.staff_phones.isNullOrEmpty()) {
                    // Prefix of courierId label, staff_info_id and phone label. With several
                    // phones the 1-based index is appended, so two phones give prefix+"1" and
                    // prefix+"2"; a single phone uses the bare prefix.
                    val courierInfoPre = "${ExpressApplication.instance!!.applicationContext.getString(R.string.courierId) +
                        ":" + data.staff_info_id + "  " + ExpressApplication.instance!!.applicationContext.getString(R.string.phone)}: "
                    if (data.staff_phones.size > 1) {
                        data.staff_phones.forEachIndexed { index, s ->
                            phones.add(Pair(courierInfoPre + (index + 1), s))
                        }
                    } else {
                        phones.add(Pair(courierInfoPre, data.staff_phones[0]))
                    }
                }
                // Store phone labels are "label 1:" and "label 2:" for several numbers and
                // "label:" for one.
                val storeDiffPre = holder.itemView.context.getString(R.string.storePhone)
                val storeDiffPhones = data.store_diff_phones
                if (!storeDiffPhones.isNullOrEmpty()) {
                    if (storeDiffPhones.size > 1) {
                        storeDiffPhones.forEachIndexed { index, s ->
                            phones.add(Pair("$storeDiffPre ${index + 1}:", s))
                        }
                    } else {
                        phones.add(Pair("$storeDiffPre:", storeDiffPhones[0]))
                    }
                }
                    // 揽件员信息
                    if (!data.staff_info_mobile.isNullOrEmpty()) {
                        // When other contacts exist, this number is inserted at index 0 under the
                        // poster_phone label. Otherwise it is the only entry, labelled "name:id:".
                        if (phones.size >= 1) {
                            phones.add(0, Pair("${holder.itemView.context.getString(R.string.poster_phone)}:", data.staff_info_mobile.toString()))
                        } else {
                            val courierInfo = "${data.staff_info_name}:${data.staff_info_id}:"
                            phones.add(Pair(courierInfo, data.staff_info_mobile.toString()))
                        }
                    }

                    // Hidden when no contact was collected.
                    viewHolder._phone?.visibility = if (phones.isNotEmpty()) View.VISIBLE else View.GONE

                    viewHolder._phone?.apply {
                        layoutManager =
                            LinearLayoutManager(ExpressApplication.instance!!.applicationContext)
                        adapter =
                            object : com.velmebex.express.adapter.BaseAdapter<Pair<String, String>>(R.layout.view_phone_layout) {
                                override fun fillData(
                                    holder: BaseViewHolder,
                                    adapterPostion: Int,
                                    pair: Pair<String, String>
                                ) {
                                    holder.findView<TextView>(R.id._tips).text = pair.first
                                    holder.findView<TextView>(R.id._phone).text = pair.second
                                    holder.findView<TextView>(R.id._phone)
                                        .clickWithTrigger(600L) {
                                            // Rows other than row 0, and every row of a record
                                            // without staff_info_mobile, open the dialer. Row 0 of
                                            // a record with staff_info_mobile holds that number by
                                            // construction and opens the courier dialog instead.
                                            if (data.staff_info_mobile.isNullOrEmpty() || adapterPostion != 0 || adapterPostion > 1) {
                                                toCallPage(pair.second)
                                            } else {
                                                showPosterDialog(data, holder, it, pair.second)
                                            }
                                        }
                                }

                                // Caps the list at two rows. For example, poster phone plus three
                                // courier phones shows only the poster phone and courier phone 1.
                                override fun getItemCount(): Int = if (phones.size > 2) 2 else phones.size
                            }
                        (adapter as? com.velmebex.express.adapter.BaseAdapter<Pair<String, String>>)?.updateData(phones)
                    }

                // 折扣金额
                viewHolder.couponView?.visibility =
                    if (data.coupon_total_amount != 0 && data.state != STATE_PICKED_UP) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                viewHolder.couponView?.tvMiddle?.text =
                    "-${formatCentsInt(data.coupon_total_amount)}"
                // 取消任务
                viewHolder.tvCancelTask?.setOnClickListener {
                    mOnItemClickListener?.onCancelTask(data, position)
                }
                // cancelable is compared with true, so null hides the cancel button.
                viewHolder.tvCancelTask?.visibility = if (data.cancelable == true) View.VISIBLE else View.GONE

                // 修改地址
                viewHolder.tvModify?.setOnClickListener {
                    mOnItemClickListener?.onModify(data, position)
                }
                // Address changes are offered only when update_enabled is set and the state is
                // waiting or to be confirmed.
                viewHolder.tvModify?.visibility =
                    if (data.update_enabled && (data.state == STATE_WAITING || data.state == STATE_CONFIRMED)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // 快递员头像
                viewHolder.courierInfo?.setOnClickListener { }
                viewHolder.courierInfo?.let {
                    // Loads avatar_path into the avatar view with a circular crop, showing a
                    // placeholder until it loads.
                    val options = RequestOptions.bitmapTransform(CircleCrop())
                    Glide.with(holder.itemView.context)
                        .load(data.avatar_path).placeholder(2131231351)
                        .apply(options).into(it)
                }

                /**
                 * 去评价
                 */
                viewHolder.toEvaluate?.setOnClickListener {
                    mOnItemClickListener?.toEvaluate(data, position)
                }

                viewHolder.toSeeEvaluate?.setOnClickListener {
                    mOnItemClickListener?.seeEvaluate(data, position)
                }
                // Both evaluation views start hidden on each bind, so nothing leaks from a
                // recycled holder before the branches below.
                viewHolder.llToEvaluate?.visibility = View.GONE
                viewHolder.toSeeEvaluate?.visibility = View.GONE
                // A picked-up record already evaluated shows the view-evaluation link, worded and
                // coloured by negative_evaluation. A picked-up record not yet evaluated shows the
                // evaluate button only when staff_info_name is non-empty.
                if (data.state == STATE_PICKED_UP) {
                    if (data.evaluation) {
                        viewHolder.llToEvaluate?.visibility = View.GONE
                        viewHolder.toSeeEvaluate?.visibility = View.VISIBLE
                        if (data.negative_evaluation) {
                            //查看投诉
                            viewHolder.toSeeEvaluate?.text =
                                holder.itemView.context.getString(R.string.complained)
                            viewHolder.toSeeEvaluate?.setTextColor(Color.parseColor("#FF0000"))
                        } else {
                            viewHolder.toSeeEvaluate?.text =
                                holder.itemView.context.getString(R.string.evaluated)
                            //查看评价
                            viewHolder.toSeeEvaluate?.setTextColor(Color.parseColor("#169bd5"))
                        }
                    } else {
                        viewHolder.llToEvaluate?.visibility =
                            if (data.staff_info_name != null && data.staff_info_name?.length!! > 0) View.VISIBLE else View.GONE
                        viewHolder.toSeeEvaluate?.visibility = View.GONE
                    }
                } else if (data.can_evaluation) {
                    viewHolder.llToEvaluate?.visibility =
                        if (data.staff_info_name != null && data.staff_info_name?.length!! > 0) View.VISIBLE else View.GONE
                    viewHolder.toSeeEvaluate?.visibility = View.GONE
                } else {
                    viewHolder.llToEvaluate?.visibility = View.GONE

                    if (data.evaluation) {
                        viewHolder.toSeeEvaluate?.visibility = View.VISIBLE
                        if (data.negative_evaluation) {
                            //查看投诉
                            viewHolder.toSeeEvaluate?.text =
                                holder.itemView.context.getString(R.string.complained)
                            viewHolder.toSeeEvaluate?.setTextColor(Color.parseColor("#FF0000"))
                        } else {
                            viewHolder.toSeeEvaluate?.text =
                                holder.itemView.context.getString(R.string.evaluated)
                            //查看评价
                            viewHolder.toSeeEvaluate?.setTextColor(Color.parseColor("#169bd5"))
                        }
                    } else {
                        viewHolder.toSeeEvaluate?.visibility = View.GONE
                    }
                }
            }
            else -> {

            }
        }


    }

    /**
     * Builds the courier dialog on the current activity, and shows nothing when there is none.
     * mDialogCourierInfo is assigned after show() returns; the button handlers read it later, when
     * clicked, so they dismiss this dialog.
     */
    private fun showPosterDialog(data: RecordItemData, holder: RecyclerView.ViewHolder, it: View, secondValue: String) {
        var mDialogCourierInfo: DialogInterface? = null
        mDialogCourierInfo =
            ExpressApplication.instance!!.currentActivity?.let { context ->
                context.alert {
                    val dialogView = View.inflate(ExpressApplication.instance!!.currentActivity!!, R.layout.hint_courier_package_info, null)
                    val cancelView = dialogView.findViewById<TextView>(R.id.tv_cancel)
                    cancelView.setOnClickListener {
                        mDialogCourierInfo?.dismiss()
                    }
                    val callView: TextView = dialogView.findViewById(R.id.tv_call)
                    callView.setOnClickListener {
                        toCallPage(secondValue)
                        mDialogCourierInfo?.dismiss()
                    }
                    Glide.with(holder.itemView.context).load(data.avatar_path).centerCrop()
                        .placeholder(2131230940)
                        .apply(RequestOptions.bitmapTransform(CircleCrop())).into(dialogView.findViewById<ImageView>(R.id.courierInfo))


                    // Without staff_info_id the phone, time and message hints are hidden and the
                    // no-courier text is shown. Otherwise the dialog shows the mobile number,
                    // "name(id)", the expected time and the ticket message, hiding the last two
                    // when their text is empty.
                    if (data.staff_info_id == null) {
                        dialogView.findViewById<TextView>(R.id.phoneHint).visibility =
                            View.GONE
                        dialogView.findViewById<TextView>(R.id.notifyTimeAtHint).visibility =
                            View.GONE
                        dialogView.findViewById<TextView>(R.id.notifyTicketMessageHint).visibility =
                            View.GONE
                        dialogView.findViewById<TextView>(R.id.courierId).text =
                            dialogView.resources.getString(R.string.noCourierInfo)
                    } else {
                        with(dialogView.findViewById<TextView>(R.id.phoneHint)) {
                            text = data.staff_info_mobile.toString()
                        }
                        dialogView.findViewById<TextView>(R.id.courierId).text =
                            data.staff_info_name + "(" + data.staff_info_id + ")"
                        dialogView.findViewById<TextView>(R.id.notifyTimeAtHint).text =
                            holder.itemView.resources.getString(
                                R.string.expected_time
                            ) + data.timeout_at_text
                        dialogView.findViewById<TextView>(R.id.notifyTimeAtHint).visibility =
                            if (TextUtils.isEmpty(data.timeout_at_text)) View.GONE else View.VISIBLE
                        dialogView.findViewById<TextView>(R.id.notifyTicketMessageHint).text =
                            data.ticket_message
                        dialogView.findViewById<TextView>(R.id.notifyTicketMessageHint).visibility =
                            if (TextUtils.isEmpty(data.ticket_message)) View.GONE else View.VISIBLE
                    }
                    customView = dialogView
                }.show()
            }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call.
     * FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the application context, not
     * an Activity. A device without a dialer throws ActivityNotFoundException, which is only
     * printed.
     */
    private fun toCallPage(mobile: String) {
        try {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mobile"))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ExpressApplication.instance!!.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * NORMAL inflates the record card; any other type inflates the empty-state layout. Both
     * inflate with attachToRoot false so RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType == ItemViewType.VIEWTYPE_NORMAL.ordinal) {
            true -> {
                ParcelViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_record,
                        parent,
                        false
                    )
                )
            }
            false -> {
                EmptyViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.empty_record_list_layout,
                        parent,
                        false
                    )
                )
            }
        }
    }


    /**
     * Events are forwarded with the record and the position from its last bind. The adapter calls
     * toEvaluate with two arguments, so starNumber is the default 5f.
     */
    interface OnItemClickListener {
        fun callPhone(item: String)
        fun onItemClick(item: RecordItemData, view: View?)
        fun onModify(item: RecordItemData, position: Int)
        fun onCancelTask(item: RecordItemData, position: Int)

        /**
         * 查看投诉评价
         *
         * @param item
         * @param position
         */
        fun seeEvaluate(item: RecordItemData, position: Int)

        /**
         * 去评价
         *
         * @param item
         * @param position
         */
        fun toEvaluate(
            item: RecordItemData,
            position: Int,
            starNumber: Float = 5f
        )
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }

    /**
     * Marks the record evaluated, and a cancelled record also loses can_evaluation, so its row
     * shows the view-evaluation link. A position at or past the end is ignored: with 3 records,
     * position 3 changes nothing.
     */
    fun updateEvaluateState(position: Int) {
        if (items.size > position) {
            items[position].evaluation = true
            if (items[position].state == STATE_CANCELLED) {
                items[position].can_evaluation = false
            }
            notifyDataSetChanged()
        }
    }

}
