/*
 * Shows a full-width bottom dialog whose text field is prefilled with the current string.
 * Submitting non-blank text hands the trimmed value to the callback, then closes the dialog. The
 * constructor inflates the layout, wires the listeners, sets the content and shows the dialog, so
 * building an instance is enough to display it. Losing focus, the keyboard-hide event or the back
 * key also close the dialog, and none of these call the callback.
 */
package com.velmebex.express.printer.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import com.velmebex.express.printer.ui.view.clickWithTrigger
import com.velmebex.express.printer.widget.PrintTextEditTextView
import com.velmebex.express.R
/**
 * The context parameter is nullable but is forced non-null here, so passing null throws before any
 * view is built.
 */
class PrintBottomDialog(
    currentStr: String,
    context: Context?,
    private var callback: ((String) -> Unit)? = null,
    hint: String = "",
    theme: Int = R.style.new_Dialog
) : Dialog(context!!, theme) {

    private var context: Context
    private var rootView: View
    private var inputText: PrintTextEditTextView
    private var submitIcon: ImageView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.print_dialog_update_text, null)
        this.context = context!!

        inputText = view.findViewById<PrintTextEditTextView>(R.id._input_text)!!.also {
            it.setText(currentStr)
            if (hint.isNotEmpty()) it.setHint(hint)
            if (hint == this.context.getString(R.string.please_enter_to_generate_barcode)) {
            }
            it.requestFocus()
        }

        submitIcon = view.findViewById<ImageView>(R.id._icon_submit)!!

        rootView = view.rootView
        initListeners()

        setContentView(view)

        show()
    }

    private fun hideSoftInput() {
        val imm = context.run { (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager) }
        val wd = window
        // The token is null when no view in the window has focus.
        val token = wd?.currentFocus?.windowToken
        imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    private fun initListeners() {
        submitIcon.clickWithTrigger {
            // Empty or whitespace-only input leaves the dialog open.
            if (!TextUtils.isEmpty(inputText.text.toString().trim())) {
                hideSoftInput()
                // The text is read and trimmed again here, so the callback gets it without leading
                // or trailing spaces.
                callback?.invoke(inputText.text.toString().trim())
                dismiss()
            }
        }
        inputText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                this.dismiss()
            }
        }
        inputText.setOnKeyBoardHideListener { _, _ ->
            hideSoftInput()
            dismiss()
        }
        setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) this.dismiss()
            // Returning false lets the dialog's default back-key handling run after the explicit
            // dismiss.
            false
        }
        setupExtras()
    }

    private fun setupExtras() {
    }

    override fun show() {
        // The window is set to full width, content height and bottom gravity, and its decor
        // padding is cleared, all before the dialog is shown.
        val attributes = window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
        }
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = attributes

        super.show()
    }
}
