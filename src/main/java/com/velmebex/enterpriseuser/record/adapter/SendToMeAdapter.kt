/*
 * Binds each normal row of a list of parcels sent to the current user, turning the numeric `state`
 * and the flags of `OrderListData` into the visibility, text and colours of the row's views.
 * Clicks are passed on to the listener fields inherited from `MyParcelListAdapter` and to the
 * `block` lambda given in the constructor. User profiles are read lazily through a Hilt entry
 * point, only when a click or a deliver-type row needs them. Holders are recycled, so each branch
 * sets both the shown and the hidden case.
 */
package com.velmebex.enterpriseuser.record.adapter

import analytics.AnalyticsTracker
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.component.formatDateDayMonthYear
import dagger.hilt.android.EntryPointAccessors
import com.velmebex.utils.setDefCopyAfter
import com.velmebex.common.CommonHelper
import com.velmebex.common.HomeLogReporter
import com.velmebex.core.app.ExpressApplication
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.express.ExpressEntryPointEleven
import com.velmebex.express.R
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.utils.ViewClickUtils
import org.jetbrains.anko.alert

/**
 * `block` runs only when the operation button of a row in state 1, 2 or 3 is clicked, after the
 * analytics event is logged.
 */
class SendToMeAdapter(mSearchReturn: Boolean = false, val block: (OrderListData) -> Unit) : MyParcelListAdapter(mSearchReturn) {

    /**
     * On first access this requires `ExpressApplication.instance` to be set; otherwise the `!!`
     * throws.
     */
    private val mUserCacheService: UserCacheService by lazy {
        EntryPointAccessors.fromApplication(ExpressApplication.instance!!, ExpressEntryPointEleven::class.java).userCacheService()
    }

    /**
     * Only rows of type `VIEWTYPE_NORMAL` are bound here; holders of any other type are left as
     * they are.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == ItemViewType.VIEWTYPE_NORMAL.ordinal) {
            val data = items[position] as OrderListData
            holder as ParcelViewHolder
            // The day of the previous item is compared with this row's day, so the date header
            // appears only on the first row of each day. The cast assumes the previous item is
            // also an `OrderListData`.
            val lastData =
                if (position > 0)
                    items[position - 1].let { it as OrderListData }.run {
                        formatDateDayMonthYear(created_at.toLong())
                    }
                else
                    null
            val current = formatDateDayMonthYear(data.created_at.toLong())
            holder.tvParcelData?.text = current
            holder.tvParcelData?.visibility =
                if (!mSearchReturn && current != lastData) View.VISIBLE else View.GONE
            holder.tvDstProvince?.text = data.src_province_name
            holder.tvDstName?.text = data.src_name
            holder.tvDstPhone?.text = data.src_phone.toString()

            //寄件出现退件关单，获取重新下单的单号
            var parcelNo = data.pno
            // The same chosen number is later handed to the copy helper, so copying matches what
            // is displayed.
            if (mSearchReturn) parcelNo = data.recent_pno

            holder.parcelNoTx?.let { parcelNoTx ->
                parcelNoTx.setText(parcelNoTx.context.getString(R.string.parcelNoTip) + " " + parcelNo)

                // The prefix length is rebuilt from the same string resource plus a space. Only
                // the parcel number, without the tip text, is given to `setDefCopyAfter`.
                parcelNoTx.getText().substring((parcelNoTx.context.getString(R.string.parcelNoTip) + " ").length)
                    .let { parcelNoTx.setDefCopyAfter(it) }
            }


            holder.parcelState?.text = data.state_text

            // In this adapter the price-again view is always hidden.
            holder.priceAgain?.visibility = View.GONE
            //查看评价
            holder.tvToSeeEvaluate?.setOnClickListener {
                mOnItemClickListener?.seeEvaluate(data, position)
            }


            // The button shows only for state 5 with a nonzero flag. A flag of 2 gets the darker
            // background and text, and any other nonzero value gets the grey look.
            holder.not_receive_parcel?.visibility = if (data.state == 5 && data.signed_not_received_enabled != 0) View.VISIBLE else View.GONE
            holder.not_receive_parcel?.setBackgroundResource(if(data.signed_not_received_enabled == 2)R.drawable.shape_evaluation_bebebe else R.drawable.shape_evaluation_grey)
            holder.not_receive_parcel?.setTextColor(Color.parseColor(if(data.signed_not_received_enabled == 2)"#303233" else "#DCDCDC"))

            // States 5 to 9 show the evaluation line. States 5 and 9 are labelled
            // `complaint_evaluation`, and states 6, 7 and 8 are labelled `title_complaint`.
            if (data.state == 5 || data.state == 9 || data.state == 7 || data.state == 8 || data.state == 6) {
                holder.mEvaluateLine?.visibility = View.VISIBLE
                if (data.state == 5 || data.state == 9) {
                    holder.tvToEvaluate?.text = holder.itemView.context.getString(R.string.complaint_evaluation)
                } else {
                    holder.tvToEvaluate?.text = holder.itemView.context.getString(R.string.title_complaint)
                }
                // If the row is not yet evaluated, the evaluate row needs a staff name to appear.
                // Once evaluated, only the "see" label shows, in red for a negative evaluation and
                // in blue otherwise.
                if (!data.evaluation) {
                    holder.llEvaluate?.visibility =
                        if (data.staff_info_name.isNullOrEmpty())
                            View.GONE
                        else
                            View.VISIBLE

                    holder.tvToSeeEvaluate?.visibility = View.GONE

                } else {
                    holder.tvToSeeEvaluate?.visibility = View.VISIBLE
                    if (data.negative_evaluation) {
                        holder.tvToSeeEvaluate?.text = holder.itemView.context.getString(R.string.complained)
                        holder.tvToSeeEvaluate?.setTextColor(Color.parseColor("#FF0000"))
                    } else {
                        holder.tvToSeeEvaluate?.text = holder.itemView.context.getString(R.string.evaluated)
                        holder.tvToSeeEvaluate?.setTextColor(Color.parseColor("#169bd5"))
                    }
                    holder.llEvaluate?.visibility =
                        View.GONE
                }

            } else {
                holder.llEvaluate?.visibility = View.GONE
                holder.tvToSeeEvaluate?.visibility = View.GONE
                holder.mEvaluateLine?.visibility = View.GONE
            }

            // Resets the button and its listener from any earlier row before the state checks.
            // State 5 and states 1 to 3 never overlap, so at most one of the branches below
            // reconfigures it.
            holder._operation?.visibility = View.GONE
            holder._operation?.setOnClickListener(null)
            //show_claims_button 返回 true 时展示按钮，反之隐藏按钮，该字段只用于取件成功使用
            if (data.state == 5) {
                // Any value other than `true` leaves the claims button hidden.
                if(data.show_claims_button==true){
                    holder._operation?.visibility = View.VISIBLE
                    holder._operation?.text = holder._operation!!.context.getString(R.string.obtain_payment)
                    holder._operation?.let { op ->
                        ViewClickUtils.setThrottledClick(op, 600) {
                            mParcelExceptionListener?.feedBack(data, op, position)
                        }
                    }
                }else{
                    holder._operation?.visibility = View.GONE
                }
            }

            //收件偏好设置
            if (data.dst_preference_enabled== true && listOf(1,2,3).contains(data.state)) {
                holder.groupReceiptPreference?.visibility = View.VISIBLE
                holder.tvReceiptPreference?.text = if (TextUtils.isEmpty(data.parcel_all_note)) holder.itemView.context.getString(R.string.receipt_preference_set) else data.parcel_all_note
                holder.tvReceiptPreference?.setTextColor(Color.parseColor(if (TextUtils.isEmpty(data.parcel_all_note)) "#2A8EFA" else "#333333"))
                holder.ivReceiptPreference?.let { preference ->
                    ViewClickUtils.setThrottledClick(preference, 600) {
                        // The rules dialog is shown on the current activity; when there is none,
                        // the tap does nothing.
                        ExpressApplication.instance!!.currentActivity?.let {
                            it.alert {
                                title = holder.itemView.context.getString(R.string.res_receipt_preference_set_rule)
                                message = holder.itemView.context.getString(R.string.res_receipt_preference_set_rule_tips)
                                positiveButton(holder.itemView.context.getString(R.string.confirm)) { }
                            }.show()
                        }
                    }
                }

                (holder.tvReceiptPreference)?.let { preference ->
                    ViewClickUtils.setThrottledClick(preference, 600) {
                        mReceiptPreferenceListener?.set(data, holder.tvReceiptPreference, position)
                    }
                }
            } else {
                holder.groupReceiptPreference?.visibility = View.GONE
            }

            // Each evaluate tap reports a log event and opens the evaluation with a starting score
            // of 5.
            holder.tvToEvaluate?.let {
                ViewClickUtils.setThrottledClick(it, 600) {
                    HomeLogReporter.reportWithAccount("A02006_Evaluate_Couriers_to_Me", null, null)
                    mOnItemClickListener?.toEvaluate(data, position, 5f)
                }
            }

            // For states 1 to 3 the operation button becomes the reminder action. This replaces
            // the hidden reset done above.
            if (data.state == 2 || data.state == 1 || data.state == 3) {
                holder._operation?.visibility = View.VISIBLE
                holder._operation?.text = holder._operation!!.context.getString(R.string.operation)
                //催件
                holder._operation?.setOnClickListener {
                    val mCommonUserData = mUserCacheService.commonUser()
                    val kaUserData = mUserCacheService.kaUser()

                    // The analytics bundle carries the type `dst`, the row's `pno` (even in
                    // search-return mode) and an account value.
                    val bundle = CommonHelper.createBundle("type","dst")
                    bundle.putString("pno", data.pno)

                    // The enterprise profile id is preferred. The common user's mobile is used
                    // only when that id is null.
                    var phoneOrStaffId = kaUserData?.profile?.id
                    if(phoneOrStaffId == null){
                        phoneOrStaffId= mCommonUserData?.profile?.mobile.toString()
                    }

                    bundle.putString("account", phoneOrStaffId)
                    AnalyticsTracker.logEvent(bundle, "reminder_parcel")
                    block.invoke(data)
                }
            }
            //寄到我的也可以设为代收货款操作
            if (data.isDeliverType()) {
                val user = mUserCacheService.commonUser()
                if (user == null) {
                    holder._creditPaySupported?.visibility = View.GONE
                } else {
                    holder._creditPaySupported?.visibility =
                        if (TextUtils.isEmpty(user.profile?.pin) || TextUtils.isEmpty(user.profile?.open_user_id) || !data.cod_enabled || data.cod_amount <= 0) {
                            View.GONE
                        } else
                            View.VISIBLE
                }
            }else if(data.isSignedType()){
                holder._creditPaySupported?.visibility = if (!data.credit_pay) View.GONE else View.VISIBLE
            }else {
                // `INVISIBLE` hides the view but keeps its space in the layout, unlike the `GONE`
                // used in the other branches.
                holder._creditPaySupported?.visibility = View.INVISIBLE
            }

            // The listener receives the view itself, so the caller can work with the tapped
            // button.
            holder.not_receive_parcel?.let {
                ViewClickUtils.setThrottledClick(it, 600) {
                    mNotReceiveParcelListener?.feedBack(data, holder.not_receive_parcel, position)
                }
            }
        }
    }

}
