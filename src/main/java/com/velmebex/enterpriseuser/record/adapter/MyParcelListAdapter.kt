/*
 * Binds a list of parcel orders into a RecyclerView, showing a single placeholder row when a load
 * returns nothing. The caller pushes data with updateData or setEmptyData; both set the updated
 * flag, replace or extend items, and force a full rebind. getItemCount and getItemViewType use
 * that flag and the list size to choose between parcel rows and the empty row. onBindViewHolder
 * then picks each row's buttons from the order's state fields and forwards taps to whichever
 * listener interfaces the caller has set. mSearchReturn turns off the date dividers, the repackage
 * button and the evaluation row for search results.
 */
package com.velmebex.enterpriseuser.record.adapter

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import analytics.AnalyticsTracker

import app.component.formatDateDayMonthYear

import com.velmebex.core.app.ExpressApplication
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.express.ExpressEntryPointEleven
import com.velmebex.express.R
import com.velmebex.express.utils.getItemAtPosition
import com.velmebex.utils.setDefCopyAfter
import com.velmebex.utils.clickWithTrigger
import com.velmebex.widget.copytext.CopyTextView
import com.hedgehog.ratingbar.RatingBar

import dagger.hilt.android.EntryPointAccessors

import handler.ApiResponse

import java.util.Date

/**
 * mSearchReturn is fixed at construction, so one adapter instance serves either a normal record
 * list or a search result list, never both.
 */
open class MyParcelListAdapter(val mSearchReturn: Boolean = false) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * With append false the list is replaced, otherwise the page is added to the end. A full
     * notifyDataSetChanged is needed because each row's date divider depends on the row before it,
     * so inserting rows can change neighbouring rows too.
     */
    fun updateData(datas: List<OrderListData>, append: Boolean = false) {
        if (!append) {
            items.clear()
        }
        updated = true
        items.addAll(datas)
        notifyDataSetChanged()
    }

    /**
     * Backing list for parcel rows; an empty list after an update is shown as one empty row rather
     * than zero rows.
     */
    var items = arrayListOf<OrderListData>()
    /**
     * Last response handed to setEmptyData; its message and code choose the text and icon of the
     * empty row.
     */
    private var responseListData: ApiResponse? = null
    /**
     * Copied from the response in setEmptyData; while it is still 1 the empty row is created but
     * left unbound. updateData does not reset it, so a later empty page still shows the previous
     * response's message.
     */
    var code: Int = 1

    // 回调接口实例
    var mOnItemClickListener: OnItemClickListener? = null

    // 设置接口
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }

    /**
     * The ordinals of these values are the view type ints returned to RecyclerView and tested in
     * onCreateViewHolder.
     */
    enum class ItemViewType {
        VIEWTYPE_NORMAL,
        VIEWTYPE_EMPTY
    }

    var misModify = false

    /**
     * Row-level callbacks; the adapter calls toEvaluate with a starNumber of 5f, not the default
     * of 0.
     */
    interface OnItemClickListener {
        fun onItemClick(item: OrderListData, view: View?)

        // 去评价--> 展示评价
        fun toEvaluate(item: OrderListData, position: Int, starNumber: Float = 0f)

        // 展示评价
        fun seeEvaluate(item: OrderListData, position: Int)

        fun packageAgain(item: OrderListData, position: Int)
    }

    /**
     * Invoked by the claim button, which appears in state 5 when show_claims_button is true, or in
     * other unlisted states for complained orders.
     */
    interface ParcelExceptionListener {
        // 订单反馈
        fun feedBack(item: OrderListData, view: View?, pos: Int)
    }

    // 反馈接口实例
    var mParcelExceptionListener: ParcelExceptionListener? = null

    // 设置接口
    fun setParcelExceptionListener(parcelExceptionListener: ParcelExceptionListener) {
        mParcelExceptionListener = parcelExceptionListener
    }

    /**
     * Invoked by the operation button shown for states 1, 2 and 3, after an analytics event is
     * logged.
     */
    interface MoreOperationListener {
        // 更多操作反馈
        fun moreOperation(item: OrderListData, view: View?, pos: Int)
    }

    // 反馈接口实例
    private var mMoreOperationListener: MoreOperationListener? = null

    // 设置接口
    fun setMoreOperationListener(moreOperationListener: MoreOperationListener) {
        mMoreOperationListener = moreOperationListener
    }


    interface NotReceiveParcelListener {
        // 未收到包裹反馈
        fun feedBack(item: OrderListData, view: View?, pos: Int)
    }

    // 反馈接口实例
    var mNotReceiveParcelListener: NotReceiveParcelListener? = null

    // 设置接口
    fun setNotReceiveParcelListener(lister: NotReceiveParcelListener) {
        mNotReceiveParcelListener = lister
    }

    interface ReceiptPreferenceListener {
        // 收货偏好设置
        fun set(item: OrderListData, view: View?, pos: Int)
    }

    // 收货偏好接口实例
    var mReceiptPreferenceListener: ReceiptPreferenceListener? = null

    // 设置接口
    fun setReceiptPreferenceListener(lister: ReceiptPreferenceListener) {
        mReceiptPreferenceListener = lister
    }

    /**
     * A response carrying CODE_NO_PACKAGE gets the empty-package tip and icon; any other code gets
     * the route-message variant.
     */
    val CODE_NO_PACKAGE = 100142
    val CODE_NO_MESSAGE = 100143
    /**
     * Stays false until the first updateData or setEmptyData call, so an adapter attached before
     * any load shows no rows at all instead of the empty placeholder.
     */
    private var updated: Boolean = false
    /**
     * Returns the list size, except that once updated is set an empty list counts as 1 so the
     * placeholder row exists. Example: before any load, 0 items gives 0; after an empty load, 0
     * items gives 1; with 3 items it gives 3.
     */
    override fun getItemCount(): Int {
        val size = items.size
        if (updated) {
            if (size <= 0) {
                return 1
            }
        }
        return size
    }

    /**
     * Only position 0 of an empty list is the placeholder; every position of a non-empty list is a
     * normal row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && items.size == 0) {
            ItemViewType.VIEWTYPE_EMPTY.ordinal
        } else {
            ItemViewType.VIEWTYPE_NORMAL.ordinal
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun ifShow(finished_at: Long?): Boolean {
        finished_at ?: return false
        if (finished_at.let { Date((it * 1000 + 7 * 24 * 60 * 60 * 1000) ) >= Date() }) {
            return true
        }
        return false
    }

    /**
     * Resolved lazily through the Hilt entry point on first use, which happens only when an
     * operation button is tapped.
     */
    private val mUserCacheService by lazy {
        EntryPointAccessors.fromApplication(ExpressApplication.instance!!, ExpressEntryPointEleven::class.java).userCacheService()
    }

    /**
     * Every branch sets visibility explicitly and re-registers click handlers with the current
     * item and position, because recycled holders keep the previous row's view state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == RecordListAdapter.ItemViewType.VIEWTYPE_NORMAL.ordinal) {
            val item: OrderListData = items[position]
            val holder = holder as ParcelViewHolder
            var lastDate: String? = null
            // Position 0 has no predecessor, so lastDate stays null and the first row always shows
            // its date unless the list is a search result.
            if (position > 0) {
                lastDate = formatDateDayMonthYear(items[position - 1].created_at.toLong())
            }
            val currentDate = formatDateDayMonthYear(item.created_at.toLong())
            // 日期分割线
            holder.tvParcelData?.text = currentDate
            // The divider appears only where the formatted day changes. Example: rows created on
            // days 3, 3 and 4 show dividers at positions 0 and 2 only.
            val differentDate = !mSearchReturn && currentDate != lastDate
            holder.tvParcelData?.visibility = if (differentDate) View.VISIBLE else View.GONE

            holder.tvDstProvince?.text = item.dst_province_name
            holder.tvDstName?.text = item.dst_name

            // Two spaces separate the mobile number from the home number; an absent home number
            // leaves just the mobile number and the spaces.
            holder.tvDstPhone?.let {
                it.text = item.dst_phone + "  " + (if (item.dst_home_phone.isNullOrEmpty()) "" else item.dst_home_phone)
            }
            val parcelNo: String = item.pno
            holder.parcelNoTx?.let {
                it.setText("${it.context.getString(R.string.parcelNoTip)} $parcelNo")
            }

            holder.parcelNoTx?.getText()?.let {
                // Strips the tip prefix plus its trailing space back off the shown text, so the
                // copy action receives only the parcel number. Example: a 4-character tip makes
                // the prefix 5 characters, and substring(5) returns the pno.
                val subText = it.substring("${holder.parcelNoTx!!.context.getString(R.string.parcelNoTip)} ".length)
                holder.parcelNoTx?.setDefCopyAfter(subText)
            }
            holder.parcelState?.text = item.state_text

            // States 1 to 3 get an operation button, state 5 a claim button gated by
            // show_claims_button, and all other states a claim button only when the order is
            // complained and hide_claims_button_enabled is false.
            when (item.state) {
                1, 2, 3 -> {
                    holder._operation?.visibility = View.VISIBLE
                    holder._operation?.text = holder._operation?.context?.getString(R.string.operation)
                    holder._operation?.clickWithTrigger(600) {
                        val userData =  mUserCacheService.commonUser()
                        val kaUser = mUserCacheService.kaUser()
                        val paramsArray = Bundle()
                        paramsArray.putString("type", "src")
                        paramsArray.putString("pno", item.pno)
                        // The account logged is the enterprise profile id when a kaUser profile
                        // exists, otherwise the common user's mobile converted to a string.
                        paramsArray.putString("account", kaUser?.profile?.id ?: userData?.profile?.mobile.toString())
                        AnalyticsTracker.logEvent(paramsArray, "reminder_parcel")

                        mMoreOperationListener?.moreOperation(item, it, position)
                    }
                }
                5 -> {
                    // The credit-pay icon is hidden here for state 5; no branch of this method
                    // makes it visible again.
                    holder._creditPaySupported?.visibility = View.GONE
                    if (item.show_claims_button == true) {
                        holder._operation?.visibility = View.VISIBLE
                        holder._operation?.text = holder._operation?.context?.getString(R.string.obtain_payment)
                        holder._operation?.clickWithTrigger(600) {
                            mParcelExceptionListener?.feedBack(item, it, position)
                        }
                    } else {
                        holder._operation?.visibility = View.GONE
                    }
                }
                else -> if (item.complained && !item.hide_claims_button_enabled) {
                    holder._operation?.visibility = View.VISIBLE
                    holder._operation?.text = holder._operation?.context?.getString(R.string.obtain_payment)
                    holder._operation?.clickWithTrigger(600) {
                        mParcelExceptionListener?.feedBack(item, it, position)
                    }
                } else {
                    // Hidden explicitly so a recycled holder that last showed a claim button does
                    // not keep it.
                    holder._operation?.visibility = View.GONE
                }
            }
            // The repackage button shows only for package_status 0 outside search results.
            if ((item.package_status == 0) && !mSearchReturn) {
                holder.priceAgain?.visibility = View.VISIBLE
                holder.priceAgain?.clickWithTrigger(600) {
                    mOnItemClickListener?.packageAgain(item, position)
                }
            } else {
                holder.priceAgain?.visibility = View.GONE
            }
            // The courier's evaluation, as SendToMeAdapter binds it: states 5 and 9 offer it, 6, 7 and 8 only a complaint;
            // never in search results, whose page handles only the row's tap.
            if (!mSearchReturn && (item.state == 5 || item.state == 9 || item.state == 7 || item.state == 8 || item.state == 6)) {
                // The label reads complaint_evaluation for states 5 and 9 and title_complaint for
                // states 6, 7 and 8.
                holder.mEvaluateLine?.visibility = View.VISIBLE
                holder.tvToEvaluate?.text = holder.itemView.context.getString(
                    if (item.state == 5 || item.state == 9) R.string.complaint_evaluation else R.string.title_complaint)
                // The evaluate entry needs both no existing evaluation and a known
                // staff_info_name; once evaluation is true the seen-evaluation label replaces it.
                holder.llEvaluate?.visibility = if (item.evaluation || item.staff_info_name.isNullOrEmpty()) View.GONE else View.VISIBLE
                holder.tvToSeeEvaluate?.visibility = if (item.evaluation) View.VISIBLE else View.GONE
                if (item.evaluation) {
                    // A negative evaluation shows the complained text in red; any other shows the
                    // evaluated text in blue.
                    holder.tvToSeeEvaluate?.text = holder.itemView.context.getString(if (item.negative_evaluation) R.string.complained else R.string.evaluated)
                    holder.tvToSeeEvaluate?.setTextColor(Color.parseColor(if (item.negative_evaluation) "#FF0000" else "#169bd5"))
                }
            } else {
                holder.llEvaluate?.visibility = View.GONE
                holder.tvToSeeEvaluate?.visibility = View.GONE
                holder.mEvaluateLine?.visibility = View.GONE
            }
            // These handlers are registered even when the views are hidden, and the evaluate tap
            // always reports 5 stars.
            holder.tvToEvaluate?.clickWithTrigger(600) { mOnItemClickListener?.toEvaluate(item, position, 5f) }
            holder.tvToSeeEvaluate?.setOnClickListener { mOnItemClickListener?.seeEvaluate(item, position) }

        } else if (holder.itemViewType == ItemViewType.VIEWTYPE_EMPTY.ordinal) {
            // With code still 1 from the default, the empty holder keeps whatever its layout
            // inflated with.
            if (code != 1) {
                val holder = holder as EmptyViewHolder
                initUI(holder)

                // Local copy so the null checks and smart casts below see one stable value of the
                // property.
                val responseListData = responseListData
                holder.empty_reason?.text = responseListData?.message

                val phoneNum = "5550"
                var originText: String
                // Both branches format the same number into their tip string, so the tip resource
                // is expected to carry one format slot for it.
                if (responseListData != null && responseListData.code == CODE_NO_PACKAGE) {
                    originText =
                        (holder.empty_tip?.context?.getString(R.string.empty_package_tips)).toString()
                    originText = String.format(originText, phoneNum)
                    holder.empty_icon?.setBackgroundResource(R.drawable.empty_package)
                } else {
                    originText =
                        (holder.empty_tip?.context?.getString(R.string.empty_route_message_tips)).toString()
                    originText = String.format(originText, phoneNum)
                    holder.empty_icon?.setBackgroundResource(R.drawable.empty_route_message)
                }
                holder.empty_tip?.let {
                    val spanableInfo = SpannableString(originText)
                    val clickSpan: ClickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            toCallPage(phoneNum)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = Color.parseColor("#1989FA")
                            ds.isUnderlineText = false
                        }
                    }
                    // The clickable span covers the first place the number appears in the
                    // formatted tip, and tapping it opens the dialer with that number.
                    val start = originText.indexOf(phoneNum)
                    val end = originText.indexOf(phoneNum) + phoneNum.length
                    spanableInfo.setSpan(clickSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    it.text = spanableInfo
                }
                // Without LinkMovementMethod the TextView would not pass touches to the
                // ClickableSpan.
                holder.empty_tip?.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Shows the current empty-state views and hides imageView2 and empty_tip_old, which the same
     * layout also contains.
     */
    private fun initUI(holder: EmptyViewHolder) {
        holder.empty_icon?.visibility = View.VISIBLE
        holder.empty_reason?.visibility = View.VISIBLE
        holder.empty_tip?.visibility = View.VISIBLE
        holder.imageView2?.visibility = View.GONE
        holder.empty_tip_old?.visibility = View.GONE
    }


    /**
     * Marks the adapter as updated so the placeholder row appears, and stores the response whose
     * code and message drive the empty row's binding.
     */
    fun setEmptyData(responseListData: ApiResponse, append: Boolean = false) {
        if (!append) {
            items.clear()
        }
        updated = true
        this.responseListData = responseListData
        code = responseListData.code
        notifyDataSetChanged()
    }

    /**
     * 跳转到拨号页面
     */
    private fun toCallPage(mobile: String) {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        try {
            val phoneIntent =
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mobile"))
            // The activity is started from the application context rather than an Activity, which
            // Android only allows with FLAG_ACTIVITY_NEW_TASK.
            phoneIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ExpressApplication.instance!!.startActivity(phoneIntent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Inner class so the row click can read the adapter's items and listener; every view lookup
     * may be null if the layout lacks that id, hence the nullable fields.
     */
    inner class ParcelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var parcelNoTx: CopyTextView? = null
        var priceAgain: TextView? = null
        var tvDstProvince: TextView? = null
        var tvDstPhone: TextView? = null
        var tvDstName: TextView? = null
        var parcelState: TextView? = null
        var tvParcelData: TextView? = null
        var tvToSeeEvaluate: TextView? = null
        var tvToEvaluate: TextView? = null
        var chooseStar: RatingBar? = null
        var mEvaluateLine: View? = null
        var llEvaluate: View? = null
        var _operation: TextView? = null
        var _compensation_layout: LinearLayout? = null
        var _view_compensation: TextView? = null
        var _apply_compensation: TextView? = null
        var _creditPaySupported: ImageView? = null
        var not_receive_parcel: TextView? = null
        var layoutReceiptPreference: View? = null
        var tvReceiptPreference: TextView? = null
        var ivReceiptPreference: ImageView? = null
        var groupReceiptPreference: View? = null

        init {
            parcelNoTx = itemView.findViewById(R.id.parcelNumber)
            priceAgain = itemView.findViewById(R.id.price_again)
            parcelState = itemView.findViewById(R.id.parcelState)
            tvDstProvince = itemView.findViewById(R.id.dstProvince)
            tvDstPhone = itemView.findViewById(R.id.dstPhone)
            tvDstName = itemView.findViewById(R.id.dstName)
            tvParcelData = itemView.findViewById(R.id.parcelData)
            tvToSeeEvaluate = itemView.findViewById(R.id.toSeeEvaluate)
            tvToEvaluate = itemView.findViewById(R.id.toEvaluate)
            chooseStar = itemView.findViewById(R.id.chooseStar)
            mEvaluateLine = itemView.findViewById(R.id.evaluateLine)
            llEvaluate = itemView.findViewById(R.id.llToEvaluate)
            _operation = itemView.findViewById(R.id._operation)
            _compensation_layout = itemView.findViewById(R.id._compensation_layout)
            _view_compensation = itemView.findViewById(R.id._view_compensation)
            _apply_compensation = itemView.findViewById(R.id._apply_compensation)
            _creditPaySupported = itemView.findViewById(R.id.creditPaySupported)
            not_receive_parcel = itemView.findViewById(R.id.not_receive_parcel)
            layoutReceiptPreference = itemView.findViewById(R.id.layout_receipt_preference)
            tvReceiptPreference = itemView.findViewById(R.id.tv_receipt_preference)
            ivReceiptPreference = itemView.findViewById(R.id.iv_receipt_preference)
            groupReceiptPreference = itemView.findViewById(R.id.group_receipt_preference)
            // Registered once per holder, so the item is looked up from items at tap time rather
            // than captured at bind time; a null lookup result is ignored.
            itemView.setOnClickListener {
                val data = getItemAtPosition(items) as? OrderListData
                if (data != null) {
                    mOnItemClickListener?.onItemClick(data, itemView)
                }
            }
        }
    }

    /**
     * Marks the row at position as evaluated after the caller finishes an evaluation. On the next
     * bind this hides the evaluate entry and shows the evaluated or complained label. Positions
     * beyond the list are ignored.
     */
    fun updateEvaluateState(position: Int) {
        if (items.size > position) {
            items[position].evaluation = true
            notifyDataSetChanged()
        }
    }


    /**
     * Holds the empty-state views; bound only when code is no longer 1.
     */
    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var empty_icon: ImageView? = null
        var empty_reason: TextView? = null
        var empty_tip: TextView? = null
        var imageView2: ImageView? = null
        var empty_tip_old: TextView? = null

        init {
            empty_icon = itemView.findViewById(R.id.empty_icon)
            empty_reason = itemView.findViewById(R.id.empty_reason)
            empty_tip = itemView.findViewById(R.id.empty_tip)
            imageView2 = itemView.findViewById(R.id.imageView2)
            empty_tip_old = itemView.findViewById(R.id.empty_tip_old)
        }
    }

    /**
     * Any view type other than the normal ordinal inflates the empty layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val isNormalItem = viewType == ItemViewType.VIEWTYPE_NORMAL.ordinal
        return if (isNormalItem) {
            ParcelViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_my_parcel_info, parent, false))
        } else {
            EmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.empty_record_list_layout, parent, false))
        }
    }

}
