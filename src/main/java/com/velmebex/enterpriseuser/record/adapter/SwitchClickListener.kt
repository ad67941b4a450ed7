/*
 * Routes clicks to static handlers on other list adapters and picks the handler by kind. It casts
 * the three stored objects to the parameter types of the chosen handler. A wrong type throws
 * ClassCastException only when the click happens.
 */
package com.velmebex.enterpriseuser.record.adapter

import android.view.View
import kotlin.jvm.internal.Ref

// Click listener shared by several adapters; kind selects which handler runs.
class SwitchClickListener(
        val second : Any?,
        val first : Any?,
        val third : Any?,
        val kind : Int
) : View.OnClickListener {

    /**
     * The primary constructor takes second first, so this call stores the holder in first and the
     * adapter in second, as the kind 3 branch expects.
     */
    constructor(first : RecordListAdapter.ParcelViewHolder, second : RecordListAdapter,third :View):this(second,first,third,3)

    override fun onClick(v: View?) {
        when(kind){
            // In kind 0, first must be a String and third a Ref.ObjectRef<Boolean> box.
            0->{ `RecordListAdapter$showPosterDialog$1`.bindCallClick(second as RecordListAdapter,(first as String),third as Ref.ObjectRef<Boolean>,v) }
            1->{ MyParcelListAdapter.ParcelViewHolder.dispatchItemClick(second as MyParcelListAdapter.ParcelViewHolder,first as MyParcelListAdapter,third as View,v) }
            2->{ ParcelListAdapter.ParcelViewHolder.onRowClick(second as ParcelListAdapter.ParcelViewHolder, first as ParcelListAdapter, third as View, v) }
            else->{ RecordListAdapter.ParcelViewHolder.bindItemClick(first as RecordListAdapter.ParcelViewHolder,second as RecordListAdapter,third as View,v) }
        }
    }

}
