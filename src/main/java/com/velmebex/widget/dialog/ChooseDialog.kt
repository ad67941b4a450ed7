/*
 * Builds a hint dialog with two buttons from an inflated layout, and takes its window size from
 * dimension resources. Callers set the texts and the listener after construction. Each button
 * click runs its callback and then dismisses the dialog. The title view is made visible only when
 * a title is set, and the right button can be hidden.
 */
package com.velmebex.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.velmebex.express.R

class ChooseDialog @JvmOverloads constructor(
        context: Context,
        theme: Int = R.style.hint_dialog
) : Dialog(context, theme) {

    val hintView: View = LayoutInflater.from(context).inflate(R.layout.choose_hint, null)

    init {
        // The window attributes are resized and then written back. With no window, lp is null and
        // nothing changes.
        val lp = window?.attributes?.apply {
            width = context.resources.getDimension(R.dimen.minwidth).toInt()
            height = context.resources.getDimension(R.dimen.choose_hint_hight).toInt()
        }
        window?.attributes = lp
        setContentView(hintView)
    }

    fun setButtonMessage(leftText: String, rightText: String) {
        hintView.findViewById<TextView>(R.id.btn_left).text = leftText
        hintView.findViewById<TextView>(R.id.btn_right).text = rightText
    }

    fun setMessage(message: String) {
        hintView.findViewById<TextView>(R.id.hint_message).text = message
    }

    fun setTitle(message: String) {
        hintView.findViewById<TextView>(R.id._title).text = message
        hintView.findViewById<TextView>(R.id._title).visibility = View.VISIBLE
    }

    /**
     * Click handlers are attached only here, so the callbacks never run unless this is called
     * before the buttons are tapped.
     */
    fun setListener(click: onClick) {
        hintView.findViewById<TextView>(R.id.btn_left).setOnClickListener {
            click.leftClick()
            dismiss()
        }

        hintView.findViewById<TextView>(R.id.btn_right).setOnClickListener {
            click.rightClick()
            dismiss()
        }
    }

    fun hintCancelView() {
        hintView.findViewById<TextView>(R.id.btn_right).visibility = View.GONE
    }

    interface onClick {
        fun leftClick()
        fun rightClick()
    }

}
