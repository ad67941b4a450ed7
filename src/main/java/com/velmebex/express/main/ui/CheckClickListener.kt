/*
 * Passes a click, with the held activity and ref, to one of three handlers chosen by mode: 0 and 1
 * each pick a fixed handler, and any other value goes to the tab handler.
 */
package com.velmebex.express.main.ui

import android.view.View
import kotlin.jvm.internal.Ref

class CheckClickListener(
    val ref: Ref.ObjectRef<*>,
    val activity: BaseMainActivity,
    val mode: Int
) : View.OnClickListener {

    /**
     * The two-argument form fixes mode at 1, so its clicks go to the checkLogin handler.
     */
    constructor(activity: BaseMainActivity, ref: Ref.ObjectRef<*>) : this(ref, activity, 1)

    override fun onClick(view: View?) {
        when (mode) {
            0 -> `MainActivity$checkIdentificationDialog$1`.onClick(activity, ref, view)
            1 -> `MainActivity$checkLogin$1`.onClick(activity, ref, view)
            else -> `MainActivity$setTabCommonClickListener$1$2`.onClick(activity, ref, view)
        }
    }
}
