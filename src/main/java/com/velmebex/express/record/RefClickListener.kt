/*
 * Click listener holding a shared Ref. Kind 0 calls one static handler and any other value calls a
 * second one, each receiving the ref and the clicked view.
 */
package com.velmebex.express.record

import android.view.View
import kotlin.jvm.internal.Ref

class RefClickListener(
    val ref: Ref.ObjectRef<Any?>,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> `CRecordListFragment$onViewPrepared$1$1`.a(ref, view)
            else -> `CRecordListFragment$onViewPrepared$3$onCancelTask$1`.b(ref, view)
        }
    }
}
