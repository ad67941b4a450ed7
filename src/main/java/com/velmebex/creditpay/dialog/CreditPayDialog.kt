/*
 * Builds one of four modals from its constructor arguments: a single-button notice, a two-button
 * delete prompt, a two-row payment-source sheet, or an SMS/Viber choice sheet. Each constructor
 * sets type and listener, inflates its layout and wires the buttons. The overridden show() then
 * reads type to place and size the window, so every constructor assigns type before anything calls
 * show(). The chosen option reaches the caller as an integer code through listener or through the
 * listener objects handed this dialog.
 */
package com.velmebex.creditpay.dialog

import app.dialog.ChoiceClickListener
import app.dialog.DialogButtonListener
import com.velmebex.creditpay.common.adapter.ItemClickListener
import com.velmebex.creditpay.repayment.adapter.PaySourceAdapter
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.creditpay.result.payment.data.PaySource
import com.velmebex.express.R
import me.yokeyword.fragmentation.SupportActivity

class CreditPayDialog : Dialog {

    // Selects which layout was built and how show() styles the window
    var type = 0
    /**
     * Set once in every constructor and may be null. The pay-source rows call it through ?., so a
     * null value there only closes the sheet.
     */
    val listener: ((Int) -> Unit)?

    constructor(context: Context?, msg: String, onChoice: ((Int) -> Unit)?) : super(context!!, R.style.bootom_dialog) {
        // With type 1, show() centres the window at full screen size on a transparent background.
        type = 1
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.dialog_safe_tips, null)
        listener = onChoice
        view.findViewById<TextView>(R.id.safe_content).text = msg
        // The only button closes the prompt, then reports 1.
        view.findViewById<AppCompatButton>(R.id.confirm).setOnClickListener(DialogButtonListener(this, 1))
        // show() runs here, before setContentView, so the type 1 window styling is applied first
        // and the inflated view is attached afterwards.
        show()
        setContentView(view)
    }

    constructor(context: SupportActivity?, message: String?, onChoice: ((Int) -> Unit)?) : super(context!!, R.style.bootom_dialog) {
        // Type 3 falls into the last branch of show(): centred, full width, height wrapped to the
        // content.
        type = 3
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.dialog_custom_del, null)
        listener = onChoice
        val btLeft = view.findViewById<TextView>(R.id.bt_left)
        val btRight = view.findViewById<TextView>(R.id.bt_right)
        val text = view.findViewById<TextView>(R.id.ad_content)
        // Left button (Cancel) only closes the prompt; right closes it, then reports 1.
        text.text = context.getString(R.string.widget_del_tips).format(message)
        btLeft.setOnClickListener(DialogButtonListener(this, 0))
        btRight.setOnClickListener(DialogButtonListener(this, 1))
        show()
        setContentView(view)
    }

    constructor(fragment: SupportActivity?, onChoice: ((Int) -> Unit)?, typeMessage: Int) : super(fragment!!, R.style.bootom_dialog) {
        // typeMessage picks the layout and also drives show(). A value of 2 builds the SMS sheet;
        // any other value builds the pay-source sheet.
        type = typeMessage
        listener = onChoice
        if (type == 2) {
            // Null texts keep the layout defaults, and true leaves the tip line visible.
            setupSmsDialog(fragment, null, null, null, true)
        } else {
            val list = mutableListOf<PaySource>()
            val adapter = PaySourceAdapter()
            val layoutInflater = LayoutInflater.from(fragment)
            val view = layoutInflater.inflate(R.layout.dialog_select_pay_source_dialog_layout, null)
            val cancel = view.findViewById<ImageView>(R.id._close_select)
            val recycler = view.findViewById<RecyclerView>(R.id._recycler_type)
            recycler.adapter = adapter
            // List order fixes the callback codes: a row closes the sheet, then the bank row
            // reports position 0 and the 7-11 row reports 1.
            val bank = PaySource(fragment.resources.getString(R.string.pay_source_bank), fragment.getString(R.string.pay_source_bank_desc))
            list.add(bank)
            val pay711 = PaySource(fragment.resources.getString(R.string.pay_source_711), fragment.getString(R.string.pay_source_711_desc))
            list.add(pay711)
            adapter.updateData(list)
            // Close only closes the sheet.
            cancel.setOnClickListener { dismiss() }

            adapter.setOnItemClickListener(ItemClickListener { _, position ->
                dismiss()
                listener?.invoke(position)
            })
            setContentView(view)
            // These bottom-sheet attributes are set before show(), which then restyles the window
            // by typeMessage. With 0 they stay, and the sheet cannot be closed by back or an
            // outside touch. With 1 it becomes centred at full screen. With any other value it
            // becomes centred with wrapped height. The animation style stays in every case.
            val layoutParams = window?.attributes?.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                windowAnimations = R.style.BottomInAndOutStyle
            }
            // Zero decor padding lets the MATCH_PARENT width reach both screen edges.
            window?.decorView?.setPadding(0, 0, 0, 0)
            // Writing the edited attributes back is what makes the window apply them.
            window?.attributes = layoutParams
            show()
        }
    }


    constructor(fragment: SupportActivity, message: String?, agree: String?, disAgree: String?, isShowTip: Boolean, onChoice: ((Int) -> Unit)?) : super(fragment, R.style.bootom_dialog) {
        // Type 2 gives the bottom-anchored, wrapped-height window in show().
        type = 2
        listener = onChoice
        setupSmsDialog(fragment, message, agree, disAgree, isShowTip)
    }

    /**
     * Codes: sms_send 1, viber_send 2, cancel 0; each choice then closes the sheet. A null text
     * argument keeps the layout's default text.
     */
    private fun setupSmsDialog(fragment: SupportActivity, message: String?, agree: String?, disAgree: String?, isShowTip: Boolean) {
        val layoutInflater = LayoutInflater.from(fragment)
        val view = layoutInflater.inflate(R.layout.dialog_select_sms_type, null)
        val smsSendTv = view.findViewById<TextView>(R.id.sst_sms_send)
        val viberSendTv = view.findViewById<TextView>(R.id.sst_viber_send)
        val cancelTv = view.findViewById<TextView>(R.id.sst_cancel)
        message?.let {
            val title = view.findViewById<TextView>(R.id.sst_title)
            title.text = it
        }
        agree?.let {
            smsSendTv.text = it
        }
        disAgree?.let {
            viberSendTv.text = it
        }
        // GONE also removes the tip's space from the layout, so the title sits directly above the
        // options.
        if (!isShowTip) {
            view.findViewById<View>(R.id.sst_title_tips).visibility = View.GONE
        }
        // The indexes actually passed are 0 for sms_send, 1 for viber_send and 2 for cancel.
        smsSendTv.setOnClickListener(ChoiceClickListener(this, 0))
        viberSendTv.setOnClickListener(ChoiceClickListener(this, 1))
        cancelTv.setOnClickListener(ChoiceClickListener(this, 2))
        // Both callers set type to 2 before this point, so show() opens the sheet bottom-anchored.
        show()
        setContentView(view)
    }

    /**
     * Each styling branch edits the window's own attributes object and assigns it back before
     * super.show(). Type 0 skips the styling.
     */
    override fun show() {
        if (type == 0) {
            // Type 0 ignores outside touches and the back key, so only a dismiss() call closes the
            // dialog.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            super.show()
        } else if (type == 1) {
            val params = window?.attributes?.apply {
                gravity = Gravity.CENTER
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            window?.setBackgroundDrawableResource(android.R.color.transparent) //设置窗口背景
            // setPadding takes pixels, so the physical size of this side gap varies with screen
            // density.
            window?.decorView?.setPadding(10, 0, 10, 0) //设置窗口内部的边距
            window?.attributes = params
            super.show()
        } else if (type == 2) {
            val params = window?.attributes?.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            window?.setBackgroundDrawableResource(android.R.color.transparent) //设置窗口背景
            window?.decorView?.setPadding(10, 0, 10, 0) //设置窗口内部的边距
            window?.attributes = params
            super.show()
        } else {
            // Every value other than 0, 1 and 2, including 3, lands here: centred with wrapped
            // height.
            val params = window?.attributes?.apply {
                gravity = Gravity.CENTER
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            window?.setBackgroundDrawableResource(android.R.color.transparent) //设置窗口背景
            window?.decorView?.setPadding(10, 0, 10, 0) //设置窗口内部的边距
            window?.attributes = params
            super.show()
        }
    }
}
