package com.velmebex.widget.addorsub

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.velmebex.express.R
import com.velmebex.widget.dialog.CenterDialog
import java.math.BigInteger

/**
 * Tapping NewNumberAddSubView's number opens a dialog to type the quantity (moved here from the
 * merged dispatchers: ReceiptClickListener2's last mode, OnClickDispatcher's kind 19,
 * FormTextWatcher's last kind and MultiClickListener's last kind).
 */
class NumberInputClickListener(val context: Context, val numberView: NewNumberAddSubView) : View.OnClickListener {
    override fun onClick(v: View?) {
        CenterDialog(context).apply {
            val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_input_layout, null)
            val input_view = inflate.findViewById<AppCompatEditText>(R.id.input_view)
            val cancelTxt = inflate.findViewById<TextView>(R.id.in_cancel)
            val confirmTxt = inflate.findViewById<TextView>(R.id.id_confirm)
            cancelTxt.setOnClickListener { dismiss() }
            input_view.addTextChangedListener(NumberInputWatcher(input_view))
            confirmTxt.setOnClickListener(NumberInputConfirmListener(this, input_view, numberView))
            // The transparent window background lets the layout's own background show. The
            // padding is 10 pixels on each side, not dp.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.decorView?.setPadding(10, 0, 10, 0)
            setContentView(inflate)
            show()
        }
    }
}

/**
 * Caps the typed quantity at 10000.
 */
class NumberInputWatcher(val target: AppCompatEditText) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // setText fires this watcher again, but 10000 is not above the cap, so it stops after one
        // rewrite.
        if (!TextUtils.isEmpty(s.toString()) &&
            (s.toString().toBigIntegerOrNull() ?: BigInteger.ZERO) > BigInteger.valueOf(10000)) {
            target.setText("10000")
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}

/**
 * Confirms the number-entry dialog: the typed quantity becomes the stepper's value and its
 * listener is told.
 */
class NumberInputConfirmListener(
    val dialog: CenterDialog,
    val etInputDigital: AppCompatEditText,
    val vh: NewNumberAddSubView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The dialog closes before parsing, so it is gone even if toInt throws on text
        // like "abc" or "3000000000".
        dialog.dismiss()
        val content =
            etInputDigital.text.toString()

        // Empty text and "0" both reset the count to 0.
        if (TextUtils.isEmpty(content) || content == "0") {
            vh.value = 0
        } else {
            vh.value = content.toInt()
        }
        vh.buttonClickListener?.onButtonClick(vh.value)
    }
}
