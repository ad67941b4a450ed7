/*
 * Touch listener whose kind decides how the target is cast. With kind 0, ACTION_DOWN on a
 * PrintBoardFragment sets its touchState to 1. Any other kind works on an i_2 when ACTION_UP
 * arrives. Both branches return false, so the view still gets the event.
 */
package com.velmebex.express.printer.ui.board

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.google.android.material.textfield.i_2

class BoardTouchListener(private val target: Any, private val kind: Int
	) : View.OnTouchListener {
	override fun onTouch(v: View, event: MotionEvent): Boolean {
		when (kind) {
			0 -> {
				val f = target as PrintBoardFragment
				val action = event.action
				if ((action and 0xff) == MotionEvent.ACTION_DOWN) {
					f.touchState = 1
				}
				return false
			}
			else -> {
				val field = target as i_2
				val action = event.action
				if (action == MotionEvent.ACTION_UP) {
					val now = SystemClock.uptimeMillis()
					// The condition is true when the elapsed time falls outside 0..300 ms. For
					// example, 450 ms since o clears m before t() runs, while 200 ms leaves m as
					// it was.
					if (now - field.o !in 0L..300L) {
						field.m = false
					}
					field.t()
					field.m = true
					field.o = SystemClock.uptimeMillis()
				}
				return false
			}
		}
	}
}
