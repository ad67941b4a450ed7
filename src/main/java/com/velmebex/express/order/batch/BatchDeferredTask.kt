/*
 * Runs one of three deferred UI jobs, chosen by mode, when posted as a Runnable. Mode 0 runs the
 * paste action for a BatchFragment. Mode 1 anchors the receiver tooltip on the last visible batch
 * row. Any other value refreshes the speed-delivery lines of a BatchDetailFragment. The target
 * must match the mode's fragment type, because each branch casts it and a mismatch throws
 * ClassCastException.
 */
package com.velmebex.express.order.batch

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.velmebex.common.CommonHelper
import com.velmebex.express.R
import com.velmebex.core.fragment.BaseFragment
class BatchDeferredTask(val target: BaseFragment, val mode: Int) : Runnable {
    override fun run() {
        when (this.mode) {
            0 -> OnResumePasteAction(this.target as BatchFragment).invoke()
            1 -> {
                val batchFragment = this.target as BatchFragment
                // The tooltip anchors on the contactsName text of the last row currently visible;
                // if that row has no view or no such text, nothing is shown and the old tooltip
                // stays.
                val lastVisibleItemPosition =
                    (batchFragment.binding.recy.getLayoutManager() as LinearLayoutManager).findLastVisibleItemPosition()
                val layoutManager = (batchFragment.binding.recy.getLayoutManager() as LinearLayoutManager?)
                var findViewByPosition: View? = null
                if (layoutManager != null) {
                    findViewByPosition = layoutManager.findViewByPosition(lastVisibleItemPosition)
                }
                if (findViewByPosition != null) {
                    val findViewById: TextView? =
                        findViewByPosition.findViewById(R.id.contactsName)
                    if (findViewById != null) {
                        // Any tooltip still showing is dismissed before the new one is stored in
                        // popupWindow, so repeated runs do not stack tooltips on screen.
                        if (batchFragment.popupWindow != null && batchFragment.popupWindow!!.isShowing()) {
                            val tooltipWindow = batchFragment.popupWindow
                            if (tooltipWindow != null) {
                                tooltipWindow.dismiss()
                            }
                        }
                        val printOrderBiz = batchFragment.mPrintOrderBiz
                        batchFragment.popupWindow =
                            printOrderBiz.showReceiverTooltip(batchFragment.context, findViewById)
                    }
                }
            }
            else -> {
                val batchDetailFragment = this.target as BatchDetailFragment
                val tvInfoOne = (batchDetailFragment.binding.vBatchDetailSpeed.mTvInfoOne)
                val format: String =
                    batchDetailFragment.getString(R.string.speed_predict_arrive_date_fmt)
                val batchCompData = batchDetailFragment.batchCompData
                var tvInfoTwo: String = ""
                // A missing SLA record or missing arrival text is formatted as an empty string
                // instead of failing.
                val str = batchCompData?.speedSlaInfoData?.theoretical_finished_at_text ?: ""

                CommonHelper.setFormattedText(arrayOf<Any?>(str), 1, format, tvInfoOne)
                val tvInfoTwo2 = (batchDetailFragment.binding.vBatchDetailSpeed.mTvInfoTwo)

                // Line two is first filled with an empty argument, then below either reformatted
                // with the cut-off time or hidden.
                CommonHelper.setFormattedText(arrayOf<Any?>(""), 1, batchDetailFragment.getString(R.string.speed_priority_transport), tvInfoTwo2)
                val batchCompData2 = batchDetailFragment.batchCompData

                val strSpeedCutTimeText: String? = batchCompData2?.speedSlaInfoData?.speed_cut_time_text

                // Example: a cut-off text of "17:00" makes line two visible with that value, while
                // null or "" sets it to GONE so it takes no space.
                if (!strSpeedCutTimeText.isNullOrEmpty()) {
                    batchDetailFragment.binding.vBatchDetailSpeed.mTvInfoTwo
                        .setVisibility(View.VISIBLE)
                    val tvInfoTwo3 =
                        (batchDetailFragment.binding.vBatchDetailSpeed.mTvInfoTwo)
                    val format2: String =
                        batchDetailFragment.getString(R.string.speed_priority_transport)
                    val batchCompData3 = batchDetailFragment.batchCompData
                    tvInfoTwo = batchCompData3?.speedSlaInfoData?.speed_cut_time_text ?: tvInfoTwo

                    CommonHelper.setFormattedText(arrayOf<Any?>(tvInfoTwo), 1, format2, tvInfoTwo3)
                } else {
                    (batchDetailFragment.binding.vBatchDetailSpeed.mTvInfoTwo
                        .setVisibility(View.GONE))
                }
            }
        }
    }
}
