/*
 * Shows a dialog, styled as a bottom dialog, that asks the user to confirm a reminder for the
 * given parcel number and accepts an optional remark. The constructor inflates the layout, fills
 * in the prompt, wires the listeners and shows the dialog, so callers only need to construct it.
 * Confirm passes the remark and the order data to the block and then dismisses; cancel only
 * dismisses.
 */
package com.velmebex.express.operation

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.express.R
import com.velmebex.utils.clickWithTrigger

/**
 * The context must not be null, because the force unwrap throws on null.
 */
class ReminderDialog(context: Context?, pno: String, orderListData: OrderListData, val block: (String?,OrderListData?) -> Unit)
    : Dialog(context!!, R.style.bootom_dialog) {

    var morderListData: OrderListData? = orderListData
    var mRemark: EditText? = null
    var mcancel: TextView? = null
    var mconfirm: TextView? = null
    var num: TextView? = null
    var mContext: Context? = null
    var content: TextView? = null
    init {
        val mView = LayoutInflater.from(context!!).inflate(R.layout.dialog_reminder_order,null)
        mcancel = mView.findViewById(R.id.ro_cancel)
        mconfirm = mView.findViewById(R.id.ro_confirm)
        content = mView.findViewById(R.id.ro_content)
        mRemark = mView.findViewById(R.id.ro_remark)
        num = mView.findViewById(R.id.text_num)
        content?.text = String.format(context!!.getString(R.string.sure_reminder_parcel_action), pno)
        initListeners()
        // show() runs before setContentView, so the window settings from the overridden show are
        // applied first and the view is set afterwards.
        show()
        setContentView(mView)

    }
     private fun initListeners(){
         mconfirm?.clickWithTrigger {
             // an empty remark is passed on as null
             var remark: String? = null
             // A remark made only of spaces is not empty, so it is passed on unchanged.
             if (!TextUtils.isEmpty(mRemark?.text?.toString())) {
                 remark = mRemark?.text?.toString() ?: ""
             }
             block(remark,morderListData)
             dismiss()
         }
         mcancel?.clickWithTrigger {
             dismiss()
         }
         mRemark?.addTextChangedListener(object : TextWatcher{
             override fun afterTextChanged(s: Editable?) {
                 num?.let {
                     // The count is redone after every change: typing "abc" shows 3/500. Here the
                     // 500 is only display text.
                     val size = mRemark?.text?.toString()?.length ?: 0
                     it.text  = "${size}/500"
                 }
             }

             override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

             }

             override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

             }

         })
     }
    /**
     * Centers the dialog at full width and content height, with a transparent background and 10
     * pixel side padding, then shows it.
     */
    override fun show() {
        var params = window?.attributes
        params?.let {
            it.gravity = Gravity.CENTER
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.decorView?.setPadding(10, 0, 10, 0)
        window?.attributes = params
        super.show()
    }
}
