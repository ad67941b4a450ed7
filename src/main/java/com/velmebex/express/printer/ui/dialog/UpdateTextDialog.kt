/*
 * Bottom dialog for editing one piece of text, which shows itself as soon as it is constructed.
 * The constructor inflates the layout, fills the input with the current string and an optional
 * hint, and focuses it. It then wires the submit, focus-loss, keyboard-hide and back-key handlers.
 * The submit and keyboard-hide handlers receive the dialog, and the stored callback takes an
 * EditText. Losing focus or pressing back dismisses the dialog. hideKeyboard closes the soft
 * keyboard for a given dialog.
 */
package com.velmebex.express.printer.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import com.velmebex.express.R
import com.velmebex.express.printer.widget.PrintTextEditTextView
import kotlin.collections.o_2

/**
 * 底部文字编辑对话框
 */
class UpdateTextDialog(
	currentStr: String,
	context: Context,
	callback: (EditText) -> Unit,
	hintStr: String
	) : Dialog(context, R.style.new_Dialog) {
	
	// 输入框
	val editText: PrintTextEditTextView
	val rootView: View
	val callback: (EditText) -> Unit
	private val context: Context
	
	override fun show() {
		
		val attributes = window?.attributes?.apply {
			width = ViewGroup.LayoutParams.MATCH_PARENT
			height = ViewGroup.LayoutParams.WRAP_CONTENT
			gravity = Gravity.BOTTOM
		}
		window?.decorView?.setPadding(0, 0, 0, 0)
		window?.attributes = attributes
		super.show()
	}
	
	
	init {
		
		// 加载布局
		@SuppressLint("InflateParams")
		val view = LayoutInflater.from(context).inflate(R.layout.print_dialog_update_text, null)
		
		this.context = context
		
		// 获取控件
		editText = view.findViewById(R.id._input_text)
		
		// 将上一次输入的文字显示出来
		editText.setText(currentStr)
		
		// An empty hintStr keeps the hint defined in the layout.
		hintStr.takeIf { it.isNotEmpty() }?.let {
			editText.hint = it
		}
		
		if (hintStr.equals(context.getString(R.string.please_enter_to_generate_barcode))) {
		}
		
		// 自动设置焦点
		editText.requestFocus()
		
		val submitImageView = view.findViewById<ImageView>(R.id._icon_submit)
		
		// The inflated view has no parent yet, so rootView here is the inflated view itself.
		rootView = view.rootView
		this.callback = callback
		
		/** 按下确认按钮后触发。  */
		o_2.b(submitImageView, PrintBottomDialogInitListener1(this))
		
		/** 当编辑框失去焦点后，
		 * 关掉Dialog。  */
		editText.onFocusChangeListener = FocusChangeListener(this, 0)
		
		/** 当键盘隐藏时触发。  */
		editText.setOnKeyBoardHideListener(PrintBottomDialogInitListener3(this))
		
		/** 当按下返回键，
		 * 关掉Dialog。  */
		setOnKeyListener(DismissOnBackKeyListener(this))
		
		// Content is attached before show(), and show() applies full width and bottom gravity.
		setContentView(view)
		
		show()
	}
	
	companion object {
		/**
		 * 隐藏虚拟键盘。
		 * @param dialog - 需要隐藏键盘的Dialog。
		 */
		fun hideKeyboard(dialog: UpdateTextDialog) {
			val inputMethodManager = dialog.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
			// The token comes from the window's focused view. If nothing is focused the token is
			// null, and no keyboard is hidden.
			inputMethodManager.hideSoftInputFromWindow(dialog.window?.currentFocus?.windowToken,
					InputMethodManager.HIDE_NOT_ALWAYS
					)
		}
	}
}
