/*
 * Centered dialog that lists delivery methods in a RecyclerView and reports the chosen one.
 * DeliveryMethodAdapter is handed this dialog. A tap on an enabled row records selectedPosition
 * and deliveryMethod and redraws the list. The confirm button then passes the recorded method to
 * onConfirm. Constructing the dialog shows it.
 */
package com.velmebex.express.operation

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.express.R
import com.velmebex.express.deliver.DeliveryMethod
import com.velmebex.express.utils.setDebouncedClickListener
import me.yokeyword.fragmentation.SupportActivity

class DeliveryMethodDialog(
    activity: SupportActivity?,
    dataParams: List<Any>,
    private val onConfirm: Function1<DeliveryMethod, Unit>
) : Dialog(activity!!, R.style.bootom_dialog) {

    private val confirmButton: TextView
    private var deliveryMethod: DeliveryMethod? = null
    /**
     * Internal, so DeliveryMethodAdapter, which is handed this dialog, can reach it. It stays null
     * until the first enabled row is tapped.
     */
    internal var selectedPosition: Int? = null

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_delivery_method, null)
        val recyclerView: RecyclerView = view.findViewById(R.id.rv_dpr)
        confirmButton = view.findViewById(R.id.confirm)
        val adapter = DeliveryMethodAdapter(this)
        recyclerView.adapter = adapter
        adapter.updateData(dataParams)
        // Tapping the row that is already selected does nothing, and a row whose configEnabled is
        // false or null is never selected. Each item is cast to DeliveryMethod, so dataParams must
        // hold only that type.
        adapter.setOnItemClickListener { _, position ->
            if (selectedPosition != position) {
                adapter.mDatas!![position]?.let {
                    val deliveryMethod: DeliveryMethod = it as DeliveryMethod
                    if (deliveryMethod.configEnabled == true) {
                        selectedPosition = position
                        this.deliveryMethod = deliveryMethod
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }

        confirmButton.setDebouncedClickListener {
            // With no row chosen, onConfirm is skipped but the dialog still closes.
            deliveryMethod?.let { onConfirm.invoke(it) }
            dismiss()
        }
        show()
        setContentView(view)
    }

    override fun show() {
        super.show()
        val attributes = window?.attributes
        attributes?.gravity = Gravity.CENTER
        attributes?.width = -1
        attributes?.height = -2
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = attributes
    }
}
