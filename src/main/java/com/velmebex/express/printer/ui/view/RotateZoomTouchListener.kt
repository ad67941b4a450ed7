/*
 * On a finger-down event, sets the board's touchMode from this listener's flag and the type of the
 * board's topPrinterView. With flag 0 it also stores lastClickTime and picks 2 for
 * PrinterLayoutImageView or TextBoxView and 18 for EditableTextView. With any other flag it picks
 * 3 and 19. Other item types and other actions leave touchMode unchanged.
 */
package com.velmebex.express.printer.ui.view

import android.view.MotionEvent
import android.view.View

/**
 * 注释：旋转+缩放
 */
class RotateZoomTouchListener(private val mDrawingBoard: DrawingBoard, private val flag: Int) :
    View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (flag == 0) {
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    val item = mDrawingBoard.topPrinterView
                    mDrawingBoard.lastClickTime = System.currentTimeMillis()
                    if (item is PrinterLayoutImageView || item is TextBoxView) {
                        mDrawingBoard.touchMode = 2
                    } else if (item is EditableTextView) {
                        mDrawingBoard.touchMode = 18
                    }
                }
            }
        } else {
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    val item = mDrawingBoard.topPrinterView
                    if (item is PrinterLayoutImageView || item is TextBoxView) {
                        mDrawingBoard.touchMode = 3
                    } else if (item is EditableTextView) {
                        mDrawingBoard.touchMode = 19
                    }
                }
            }
        }
        // Returning false means the touched view's own touch handling still runs.
        return false
    }
}
