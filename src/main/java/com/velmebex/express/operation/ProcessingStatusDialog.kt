/*
 * Bottom sheet that lists processing statuses through InfoItemAdapter. Null entries in dataParams
 * are dropped before display. A tapped entry is cast to ProcessingStatus and sent with a flag to
 * StatusCallback, and then the sheet closes. Constructing the dialog shows it.
 */
package com.velmebex.express.operation

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.express.R
import com.velmebex.express.address.adapter.InfoItemAdapter
import com.velmebex.enterpriseuser.record.ProcessingStatus
import com.velmebex.utils.clickWithTrigger
import me.yokeyword.fragmentation.SupportActivity

/**
 * Bottom sheet of processing results. Picking an item passes its ProcessingStatus to callback.operation.
 */
class ProcessingStatusDialog(
    activity: SupportActivity?,
    orderListData: OrderListData,
    dataParams: List<Any?>,
    private val callback: StatusCallback
) : Dialog(activity!!, R.style.bootom_dialog) {

    private val resultAdapter: InfoItemAdapter

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_processing_result, null)
        val cancelButton: AppCompatButton? = view.findViewById(R.id.bt_dpr_cancel)
        val recyclerView: RecyclerView? = view.findViewById(R.id.rv_dpr)
        // The RecyclerView must exist in the layout, or the !! throws. Divider orientation 1 is
        // DividerItemDecoration.VERTICAL.
        recyclerView!!.addItemDecoration(DividerItemDecoration(activity, 1))
        resultAdapter = InfoItemAdapter(R.layout.item_processing_result, 1)
        recyclerView.adapter = resultAdapter
        resultAdapter.setOnItemClickListener { item, _ ->
            // The tapped status goes to callback.operation; code "2" asks for the processing
            // result (the list screen's 2), the others open their page.
            val status = item as ProcessingStatus
            callback.operation(status, status.code == "2")
            dismiss()
        }
        // Filtering out nulls keeps the cast in the click listener from meeting a null item. Every
        // remaining entry must be a ProcessingStatus.
        resultAdapter.updateData(dataParams.filterNotNull())

        cancelButton?.clickWithTrigger(600L) {
            dismiss()
        }

        show()
        setContentView(view)
    }

    /**
     * Here super.show() runs first. The window attributes are changed afterwards and then
     * reassigned so the window applies them.
     */
    override fun show() {
        super.show()
        val attributes = window?.attributes
        attributes?.gravity = Gravity.BOTTOM
        attributes?.width = -1
        attributes?.height = -2
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = attributes
    }
}
