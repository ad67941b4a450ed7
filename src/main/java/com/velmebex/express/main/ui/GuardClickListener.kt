/*
 * Passes a click and ref to an onGuardClick handler chosen by mode: 0 goes to the checkLogin
 * handler, and any other value goes to the tab handler.
 */
package com.velmebex.express.main.ui

import android.view.View
import kotlin.jvm.internal.Ref

class GuardClickListener(
    val ref: Ref.ObjectRef<*>,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> `MainActivity$checkLogin$1`.onGuardClick(ref, view)
            else -> `MainActivity$setTabCommonClickListener$1$2`.onGuardClick(ref, view)
        }
    }
}
