/*
 * Shows a centered, full-width dialog as soon as it is constructed, built from an inflated layout
 * with two buttons. Construction wires the buttons first, which forces the lazy layout inflation,
 * then shows the window and sets that view as its content. The left button only closes the dialog;
 * the right one closes it and then passes 1 to the caller's callback.
 */
package com.velmebex.express.settings

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.utils.clickWithTrigger

/**
 * The context must not be null; a null value throws during construction.
 */
class WainDialog(context: Context?, val block: (Int) -> Unit): Dialog(context!!, R.style.bootom_dialog) {

    var mContext: Context? = context


    private val leftButton by lazy {
        view.findViewById<TextView>(R.id.bt_left)
    }

    private val rightButton by lazy {
        view.findViewById<TextView>(R.id.bt_right)
    }

    private val view by lazy {
        LayoutInflater.from(context).inflate(R.layout.dialog_warnl, null)
    }


    init {
        initListeners()
        show()
        setContentView(this.view)
    }

    private fun initListeners() {
        leftButton.clickWithTrigger {
            this@WainDialog.dismiss()
        }

        rightButton.clickWithTrigger {
            this@WainDialog.dismiss()
            block.invoke(1)
        }
    }

    override fun show() {
        val attributes = window?.attributes?.also {
            it.gravity = Gravity.CENTER
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.decorView?.setPadding(10, 0, 10, 0)
        window?.attributes = attributes
        super.show()
    }



}
