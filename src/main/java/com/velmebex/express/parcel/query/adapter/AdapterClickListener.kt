/*
 * Handles clicks for three kinds of views, picked by type, with first and second cast back to what
 * that kind needs on each click. Type 0 takes a ParcelListAdapter and a row holder: with no
 * logged-in user it checks the route radio button and shows the login hint through showOnce,
 * otherwise it checks the image radio button. Type 1 passes its View and ObjectRef to
 * ParcelLoginHintBuilder.handleLoginResult. Any other type takes a holder and a HistoryAdapter and
 * acts on the row's layout position.
 */
package com.velmebex.express.parcel.query.adapter

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.express.R
import com.velmebex.express.utils.showOnce
import com.velmebex.widget.input.ClearImageEditText
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AndroidAlertBuilder
import org.jetbrains.anko.alert

class AdapterClickListener(
    private val type: Int,
    private val first: Any?,
    private val second: Any?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val adapter = first as ParcelListAdapter
                val holder = second as RecyclerView.ViewHolder
                val context = adapter.context
                if (!adapter.userCacheService.hasLoginUser()) {
                    holder.itemView.findViewById<RadioButton>(R.id.rbtRoute).isChecked = true
                    // The builder gets the ref itself, and element is then filled with what
                    // showOnce returns, so later code holding the ref through the builder can
                    // reach that result.
                    Ref.ObjectRef<Any?>().apply {
                        element = (context.alert(
                            ParcelLoginHintBuilder(adapter, this),
                        ) as AndroidAlertBuilder).showOnce(context, "login_hint")
                    }
                } else {
                    holder.itemView.findViewById<RadioButton>(R.id.rbtImage).isChecked = true
                }
            }
            1 -> {
                ParcelLoginHintBuilder.handleLoginResult(first as View, second as Ref.ObjectRef<*>, view)
            }
            else -> {
                val holder = first as RecyclerView.ViewHolder
                val adapter = second as HistoryAdapter
                val data = adapter.records
                // Position 0 is the header row and does nothing; itemCount - 1, read at click
                // time, is the clear row.
                when (holder.layoutPosition) {
                    0 -> {
                    }
                    adapter.itemCount - 1 -> {
                        adapter.clickListener?.apply {
                            val pos = holder.layoutPosition
                            fragment.apply {
                                // The list is cleared first, so the history view is handed no
                                // records before it is hidden.
                                history?.arrayList?.clear()
                                (binding.historyView.adapter as HistoryAdapter).apply {
                                    updateData(history?.arrayList ?: emptyList())
                                }
                                binding.historyView.visibility = View.GONE
                            }
                        }
                    }
                    else -> {
                        if (data.isEmpty()) return
                        adapter.clickListener?.apply {
                            // The header shifts records down one row: layoutPosition 3 opens
                            // records[2], fills the input, runs the detail query and hides the
                            // keyboard.
                            val record = data[holder.layoutPosition - 1]
                            fragment.apply {
                                (binding.inputPno as ClearImageEditText).setText(record.pno)
                                toInquireDetail(record.pno)
                                hideSoftInput()
                            }
                        }
                    }
                }
            }
        }
    }
}
