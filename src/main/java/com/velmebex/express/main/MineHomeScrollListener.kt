package com.velmebex.express.main

import android.graphics.Rect
import android.view.View

class MineHomeScrollListener(val fragment: MineHomeFragment) : View.OnScrollChangeListener {

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val rect = Rect()
        // A bottom at or above zero means part of the header is still visible in its own
        // coordinates.
        fragment.binding.icon.getLocalVisibleRect(rect)
        // The values 0 and 8 below are View.VISIBLE and View.GONE.
        val exHeader = fragment.binding.titleMine
        // The sticky title shows once the header has scrolled out of view
        exHeader.setVisibility(if (rect.bottom <= 0) 0 else 8)
    }
}
