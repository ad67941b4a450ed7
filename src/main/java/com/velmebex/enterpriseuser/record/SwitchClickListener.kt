/*
 * Routes a click to one of three static dismissDialog handlers, passing the shared holder and the
 * tapped view.
 */
package com.velmebex.enterpriseuser.record

import android.view.View
import kotlin.jvm.internal.Ref

class SwitchClickListener(
    val holder: Ref.ObjectRef<*>,
    val kind: Int
) : View.OnClickListener {

    // kind selects which screen's handler receives the click
    override fun onClick(v: View?) {
        // Any kind other than 0 or 1, negative values included, falls through to
        // RecordListFragmentOnViewPrepared3.
        when (kind) {
            0 -> OrderTaskDetailFragmentOnParcelCancel1.dismissDialog(holder, v)
            1 -> OrderTaskDetailFragmentOnParcelCancel2.dismissDialog(holder, v)
            else -> RecordListFragmentOnViewPrepared3.dismissDialog(holder, v)
        }
    }
}
