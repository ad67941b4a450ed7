/*
 * Builds a bottom-anchored, full-width dialog listing two fixed pay sources, bank and 711, in a
 * RecyclerView, and shows it as soon as it is constructed. The init block inflates the layout,
 * binds the views, fills the adapter, wires the listeners, sets the content, then adjusts the
 * window and shows the dialog. Tapping a source dismisses the dialog and passes the tapped
 * position to the callback. Back presses and outside touches do not close it, so only the close
 * icon or an item tap does.
 */
package com.velmebex.creditpay.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.creditpay.common.adapter.BaseAdapter
import com.velmebex.creditpay.repayment.adapter.PaySourceAdapter
import com.velmebex.creditpay.result.payment.data.PaySource
import com.velmebex.creditpay.common.adapter.ItemClickListener
import com.velmebex.express.R
/**
 * description: 支付框
 */
class SelectPaySourceDialog(
    context: Context,  SelectCallback: (Int)->Unit,
    themeResId: Int = R.style.bootom_dialog,
) : Dialog(context, themeResId) {


    /**
     * Insertion order sets the positions the callback receives: 0 is bank and 1 is 711.
     */
    private val sourceData: ArrayList<PaySource> = arrayListOf()


    private var mSelectCallback: ((Int) -> Unit)? = null

    private lateinit var mAdapter: PaySourceAdapter

    private lateinit var closeSelect: ImageView

    private lateinit var recyclerType: RecyclerView


    init {
        this.mSelectCallback = SelectCallback
        mAdapter = PaySourceAdapter()

        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_select_pay_source_dialog_layout, null)

        closeSelect = contentView.findViewById(R.id._close_select)
        recyclerType = contentView.findViewById(R.id._recycler_type)
        recyclerType.adapter = mAdapter
        //添加数据
        sourceData.add(
            PaySource(
                context.resources.getString(R.string.pay_source_bank),
                context.getString(R.string.pay_source_bank_desc)
            )
        )
        sourceData.add(
            PaySource(
                context.resources.getString(R.string.pay_source_711),
                context.getString(R.string.pay_source_711_desc)
            )
        )
        mAdapter.updateData(sourceData)

        listener()

        setContentView(contentView)

        val params = window?.run {
            attributes?.apply {
                gravity = Gravity.BOTTOM
                this@apply.width = ViewGroup.LayoutParams.MATCH_PARENT
                this@apply.height = ViewGroup.LayoutParams.WRAP_CONTENT
                windowAnimations = R.style.BottomInAndOutStyle

            }
        }

        // Clearing the decor padding lets MATCH_PARENT span the full screen width.
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = params

        show()
    }

    private fun listener() {
        closeSelect.setOnClickListener {
            dismiss()
        }

        mAdapter.setOnItemClickListener(object : ItemClickListener
        {
            override fun onItemClick(item: Any?, position: Int) {
                // The dialog is dismissed before the callback runs, so the callback sees a closed
                // dialog.
                dismiss()
                mSelectCallback?.invoke(position)
            }
        })
    }


    /**
     * Overriding show reapplies the non-cancelable flags on every show, including the one at the
     * end of init.
     */
    override fun show() {
        setCanceledOnTouchOutside(false) // 点击Dialog外部不消失
        setCancelable(false)
        super.show()
    }


}
