/*
 * Click listener that adds no logic of its own: it passes its fragment, its shared Ref holder, the
 * optional record and the clicked view straight to a static handler.
 */
package com.velmebex.express.record

import android.view.View
import com.velmebex.express.record.data.CustomerRecordData
import kotlin.jvm.internal.Ref

class CancelTaskClickListener(
    val fragment: RecordListFragment,
    val ref: Ref.ObjectRef<Any?>,
    val customerRecordData: CustomerRecordData?
) : View.OnClickListener {

    override fun onClick(view: View) {
        `CRecordListFragment$onViewPrepared$3$onCancelTask$1`.a(ref, fragment, customerRecordData, view)
    }
}
