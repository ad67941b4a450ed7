/*
 * Forwards a tap on any text view to the fragment's back-press handling, ignoring which view was
 * tapped.
 */
package com.velmebex.express.printer.ui.board

import android.widget.TextView

class BackPressedClickListener(private val fragment:PrintBoardFragment) : (TextView) -> Unit {
    override fun invoke(p1: TextView) {
        fragment.onBackPressedSupport()
    }
}
