/*
 * Bottom sheet of order actions that reports the tapped action through callback as a Constants
 * code, the order number and the mode passed in as operationMode. The close button only dismisses
 * the sheet. The receipt-preference button shows only when the order allows it, and the
 * revision-time button is hidden when showRevisionTime is false. Constructing the dialog shows it.
 */
package com.velmebex.express.operation

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.express.R
import com.velmebex.express.utils.setDebouncedClickListener
import me.yokeyword.fragmentation.SupportActivity

class OperationDialog(
    activity: SupportActivity,
    data: OrderListData,
    operationMode: Int,
    showRevisionTime: Boolean,
    private val callback: Function3<Int, String?, Int, Unit>
) : Dialog(activity!!, R.style.bootom_dialog) {

    val orderNo: String?

    var mode = 1
    val operationType: Int? = 2
    private val context: Context

    private val closeButton: View?
    private val reminderButton: View?
    private val revisionTimeButton: View?
    private val receiptPreferenceButton: View?

    init {
        // mode is passed back unchanged as the third argument of every callback.
        mode = operationMode

        context = activity
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_operation, null)
        closeButton = view.findViewById(R.id._close)
        reminderButton = view.findViewById(R.id._reminder)
        revisionTimeButton = view.findViewById(R.id._revision_time)
        receiptPreferenceButton = view.findViewById(R.id.receipt_preference)
        // receipt preference only when enabled for this order and the region is listed
        if (data.dst_preference_enabled == true && "TH" in listOf("TH", "PH")) {
            receiptPreferenceButton?.visibility = View.VISIBLE
        } else {
            receiptPreferenceButton?.visibility = View.GONE
        }


        // 是否开启允许终端修改改约时间
        if (!showRevisionTime) {
            // When showRevisionTime is true, the button keeps the visibility set in the layout.
            revisionTimeButton?.run { visibility = View.GONE }
        }

        // pno may be null and is passed to callback as it is.
        orderNo = data.pno

        closeButton?.setDebouncedClickListener {
            dismiss()
        }

        receiptPreferenceButton?.setDebouncedClickListener {
            dismiss()
            callback.invoke(Constants.ReceiptPreferences, orderNo, mode)
        }

        reminderButton?.setDebouncedClickListener {
            dismiss()
            callback.invoke(Constants.NotReceivePackage, orderNo, mode)
        }

        // Unlike the other actions, here the callback runs before the sheet is dismissed.
        revisionTimeButton?.setDebouncedClickListener {
            callback.invoke(Constants.ChangePackageStatusCall, orderNo, mode)
            dismiss()
        }

        show()
        setContentView(view)
    }

    /**
     * Attributes are applied before super.show(). Width -1 fills the screen and height -2 wraps
     * the content.
     */
    override fun show() {
        val attributes = window?.attributes
        attributes?.gravity = Gravity.BOTTOM
        attributes?.width = -1
        attributes?.height = -2
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setAttributes(attributes)
        super.show()
    }
}
