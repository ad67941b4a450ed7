/*
 * Shows a centered list of recommended address strings and reports the user's choice through
 * AddressSelectedListener. Creating the dialog is enough to display it. The init block inflates
 * the layout, and initData fills in the title, the cancel label and the RecyclerView. initData
 * then calls show(), which sizes the window before handing off to Dialog.show(). Both a row tap
 * and the cancel button call the listener and then dismiss the dialog.
 */
package com.velmebex.express.address.addressdialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.express.adapter.BaseAdapter
import com.velmebex.express.R
import com.velmebex.express.address.adapter.AddressRecommendAdapter
import com.velmebex.utils.clickWithTrigger

class AddressSelectorDialog(context: Context, items: List<String>, private val selector: AddressSelectedListener) : Dialog(context, 0) {

    init {
        setContentView(R.layout.dialog_addressrecommend_layout)
        initData(context, items)
    }

    /**
     * The suppression is needed because tv_dal_cancel and rl_dal_items are each looked up twice
     * with findViewById.
     */
    @SuppressLint("CutPasteId")
    private fun initData(context: Context, items: List<String>) {
        findViewById<TextView>(R.id.tv_dal_title).text = context.resources.getString(R.string.addressRecommend)
        findViewById<TextView>(R.id.tv_dal_cancel).text = context.resources.getString(R.string.not_use_addressRecommend)
        findViewById<RecyclerView>(R.id.rl_dal_items).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rl_dal_items).adapter = AddressRecommendAdapter().also {
            it.updateData(items)
            it.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<String> {
                override fun onItemClick(item: String, position: Int) {
                    // confirm is false only when the tapped row is the last one. For example, with
                    // 3 items, index 2 reports (false, 2) and index 0 or 1 reports (true, index).
                    selector.selectorOperation(position != items.size - 1, position)
                    dismiss()
                }
            })
        }
        findViewById<TextView>(R.id.tv_dal_cancel).clickWithTrigger() {
            // The cancel button always reports confirm false with position 0, whatever the list
            // holds.
            selector.selectorOperation(false, 0)
            dismiss()
        }
        show()
    }

    override fun show() {
        window?.run {
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            setGravity(Gravity.CENTER)
        }
        // Back presses and outside touches are blocked, so the listener is reached only through a
        // row or the cancel button.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        super.show()
    }

    interface AddressSelectedListener {

        fun selectorOperation(confirm: Boolean, position: Int)

    }

}
