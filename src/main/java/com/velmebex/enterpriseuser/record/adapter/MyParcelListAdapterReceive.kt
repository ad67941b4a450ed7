/*
 * Binds received-parcel rows in a parcel list, handling only the normal view type. Each row shows
 * the sender's province, name and phone, and a parcel number that can be copied without its label.
 * A date header is shown only when the row's date text differs from the previous row's. In
 * search-return mode the header is always hidden and recent_pno is displayed instead of pno. For
 * states 1, 2 and 3, an operation button reports a reminder event with the user's account and
 * opens an OperationDialog.
 */
package com.velmebex.enterpriseuser.record.adapter

import analytics.EventReporter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.core.app.ExpressApplication
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.express.R
import com.velmebex.express.UserCacheEntryPoint
import com.velmebex.express.operation.OperationDialog
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.utils.setDefCopyAfter
import dagger.hilt.android.EntryPointAccessors
import com.velmebex.enterpriseuser.utils.getParcelTime

class MyParcelListAdapterReceive @JvmOverloads constructor(searchReturn: Boolean = false) : MyParcelListAdapter(searchReturn) {
    /**
     * Resolved on first access, which is the first operation click, through the application's Hilt
     * entry point.
     */
    private val mUserCacheService: UserCacheService by lazy {
        EntryPointAccessors.fromApplication(
            ExpressApplication.instance(),
            UserCacheEntryPoint::class.java)
            .userCacheService()
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == RecordListAdapter.ItemViewType.VIEWTYPE_NORMAL.ordinal) {
            val item = items[position] as OrderListData
            (holder as ParcelViewHolder).let { vh ->
                var preTime: String? = null
                // The first row has no predecessor, so preTime stays null and its header always
                // shows outside search-return mode.
                if (position > 0) {
                    val preData = items[position - 1] as OrderListData
                    preTime = getParcelTime(preData.created_at.toLong()).toString()
                }
                val parcelTime = getParcelTime(item.created_at.toLong()).toString()
                vh.tvParcelData?.text = parcelTime
                // For example, if rows 0 and 1 give the same getParcelTime text, only row 0 shows
                // the header.
                val isShowParcelTime = !mSearchReturn && parcelTime != preTime
                vh.tvParcelData?.visibility = if (isShowParcelTime) View.VISIBLE else View.GONE
                vh.tvDstProvince?.text = item.src_province_name
                vh.tvDstName?.text = item.src_name
                vh.tvDstPhone?.text = item.src_phone.toString()
                // Only the displayed number switches; the reminder report and the dialog still use
                // pno.
                val parcelNo = if (mSearchReturn) item.recent_pno else item.pno
                vh.parcelNoTx?.text = vh.parcelNoTx!!.context.getString(R.string.parcelNo) + " " + parcelNo
                // Copy only the number, without the "parcelNo" label prefix
                vh.parcelNoTx?.text
                    ?.substring((vh.parcelNoTx!!.context.getString(R.string.parcelNo) + " ").length)
                    ?.let { number -> vh.parcelNoTx?.setDefCopyAfter(number) }
                vh.parcelState?.text = item.state_text
                vh.tvToSeeEvaluate?.setOnClickListener {
                    mOnItemClickListener?.seeEvaluate(item,position)
                }
                // These views are hidden again on every bind because holders are reused, even
                // though the evaluate click listener stays attached.
                vh.llEvaluate?.visibility = View.GONE
                vh.mEvaluateLine?.visibility = View.GONE
                vh.tvToSeeEvaluate?.visibility = View.GONE

                if (item.state == 2 || item.state == 1 || item.state == 3) {
                    vh._operation?.visibility = View.VISIBLE
                    vh._operation?.setOnClickListener {
                        val user = mUserCacheService.commonUser()
                        val ka = mUserCacheService.kaUser()
                        val bundle = Bundle()
                        bundle.putString("type","dst")
                        bundle.putString("pno", item.pno)
                        // The KA profile id is preferred, and the common user's mobile is used
                        // only when that id is null.
                        bundle.putString("account", ka?.profile?.id ?: user?.profile?.mobile.toString())
                        EventReporter.report("reminder_parcel", bundle)
                        // The dialog gets abled true only for states 1 and 2, so state 3 opens it
                        // with abled false.
                        OperationDialog(
                            holder.itemView.context,
                            pno = item.pno,
                            category = item.express_category,
                            abled = item.state == 2 || item.state == 1,
                            _type = 2,
                            technologyExpand = { _: Int, _: String -> })
                    }
                } else vh._operation?.visibility = View.GONE
            }
        }
    }
}
