/*
 * Shows the mine title bar only once the header icon has scrolled out of view, checking the icon's
 * visible rect on every scroll change.
 */
package com.velmebex.enterpriseuser.set

import android.graphics.Rect
import android.view.View

class MineScrollListener(private val fragment: KAMineHomeFragment):
    View.OnScrollChangeListener {

    override fun onScrollChange(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val scrollBounds = Rect()
        fragment.binding.icon.getLocalVisibleRect(scrollBounds)
        // A visible-rect bottom of zero or less is treated as the icon being fully scrolled away.
        if (scrollBounds.bottom<=0){
            fragment.binding.titleMine.visibility = View.VISIBLE
        }else{
            fragment.binding.titleMine.visibility = View.GONE
        }
    }
}
