/*
 * Switches to tab 2 and sets mCachePrefix to "PrintBoard" before choosePop() runs, so that call
 * sees the new value; it then hides textOperationView and the keyboard and moves
 * viewPageGoodsInChoose to x = -200.
 */
package com.velmebex.express.printer.ui.board

import android.view.View
import com.velmebex.widget.button.TabButton

class PrintBoardFragmentInitTabListeners1(private val fragment: PrintBoardFragment) : (TabButton) -> Unit {
    override fun invoke(it: TabButton) {
        fragment.run {
            switchTab(2)
            mCachePrefix = "PrintBoard"
            choosePop()
            binding.textOperationView.visibility = View.GONE
            hideSoftInput()
            binding.tabsBinding.viewPageGoodsInChoose.x = -200F
        }
    }
}
