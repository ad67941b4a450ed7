package com.velmebex.express.printer.ui.board

import android.graphics.Rect
import android.view.ViewTreeObserver

class SoftKeyboardLayoutListener(private val fragment: PrintBoardFragment) : ViewTreeObserver.OnGlobalLayoutListener {
	
	override fun onGlobalLayout() {
		
		val frame = Rect()
		fragment.binding.apply {
			
			appIndex.tabButton?.run {
				// 应用可以显示的区域。此处包括应用占用的区域，以及ActionBar 和状态栏，但不含设备底部的虚拟按键。
				this.getWindowVisibleDisplayFrame(frame)
				val screenHeight = frame.height()
				// The part of the root layout that lies below the visible frame is covered by the
				// keyboard; none covered counts as keyboard hidden.
				val location = IntArray(2)
				rootLayout.getLocationOnScreen(location)
				val keypadHeight = location[1] + rootLayout.height - frame.bottom
				
				if (keypadHeight > 0) {
					// 软键盘显示
					inputText.requestFocus()
				} else {
					// 软键盘隐藏
					inputText.clearFocus()
					// Hiding the keyboard also closes the print bottom dialog if it is showing.
					val printBottomDialog = drawingBoard.printBottomDialog
					if (printBottomDialog != null && printBottomDialog.isShowing) {
						printBottomDialog.dismiss()
					}
				}
			}
		}
	}
	
}
