/*
 * Shows a centered confirmation dialog whose explanation text contains a tappable, colored link
 * and whose confirm button dismisses it and notifies a listener. Building the dialog also displays
 * it: init inflates the layout, wires the views, calls show() to center the window and size it to
 * wrap content, and only then sets the inflated view as content.
 */
package com.velmebex.common.dialog

import android.app.Activity
import android.app.Dialog
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.startWebActivity
import com.velmebex.utils.clickWithTrigger

/**
 * Passing a null activity throws at construction because it is force-unwrapped for the Dialog
 * superclass.
 */
class FruitsDialog(activity: Activity?,
                   private val sureListener: SureListener,
                   themeResId:Int = R.style.bootom_dialog): Dialog(activity!!,themeResId) {

    private var sureView: View? = null
    private var explainView: TextView? = null
    var mContext: Activity? = activity

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_fruits_layout, null)
        mContext = activity
        explainView = view.findViewById(R.id._fruits_explain)
        sureView = view.findViewById(R.id._fruits_sure)
        setupViews()

        // show() runs before setContentView, so the window gravity, size and padding are in place
        // when the content is attached.
        show()
        setContentView(view)
    }

    private fun setupViews() {
        sureView?.clickWithTrigger {
            // The dialog is dismissed before the listener runs, so the listener may open other
            // screens or dialogs freely.
            dismiss()
            sureListener.sure()
        }
        val linkText = BaseURL.fruitLink
        // The link text is inserted into the string resource, so its first occurrence marks where
        // the clickable span goes.
        val allText = String.format(mContext!!.resources.getString(R.string.fruits_tips),linkText)

        explainView?.apply {
            val spannableString = SpannableString(allText)
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    mContext?.let { it.startWebActivity(BaseURL.fruitsUrl()) }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Set after super so this color replaces the default link color while keeping
                    // the default underline.
                    ds.color = mContext!!.resources.getColor(R.color.color_0190)
                }
            }, allText.indexOf(linkText), allText.indexOf(linkText) + linkText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            this.text = spannableString
        }
        // Without this movement method, taps on the ClickableSpan are not delivered to onClick.
        explainView?.movementMethod = LinkMovementMethod.getInstance()
    }


    override fun show() {
        super.show()
        val dialogWindow = window
        val lp = dialogWindow?.attributes
        lp?.gravity = Gravity.CENTER
        lp?.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow?.decorView?.setPadding(0, 0, 0, 0)
        dialogWindow?.attributes = lp
    }

    interface SureListener {
        fun sure()
    }
}
