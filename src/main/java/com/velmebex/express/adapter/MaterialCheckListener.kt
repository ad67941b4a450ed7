/*
 * Connects a row's check box in MaterialSelectAdapter to that adapter's item quantities. Checking
 * a row with no quantity sets it to one piece, and unchecking sets it to zero. Both paths also
 * move the row's number stepper and call updateTotal so the total and the confirm button follow.
 */
package com.velmebex.express.adapter

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.express.R
import com.velmebex.express.service.MaterialData
import com.velmebex.widget.addorsub.NewNumberAddSubView

/**
 * Routes check changes by type. Type 0 is handled for MaterialSelectAdapter (MaterialRecyclerAdapter
 * handles its own rows' checks). The owner must match the type, or the cast throws.
 */
class MaterialCheckListener(
    private val owner: RecyclerView.Adapter<*>,
    private val position: Int,
    private val holder: RecyclerView.ViewHolder,
    private val type: Int

) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(type) {
            0 -> {
                // The owner is cast on every change, and position is the index captured at bind
                // time, so items must not shift between binding and the click.
                with(owner as MaterialSelectAdapter) {
                    val data = (items[position] as MaterialData)
                    if (isChecked) {
                        // A row that already has pieces keeps its quantity when checked; only a
                        // zero quantity becomes 1.
                        if (data.num == 0) {
                            data.num = 1
                            updateTotal()
                            holder.itemView.findViewById<NewNumberAddSubView>(R.id.materialNumber).value = 1
                        }
                    } else {
                        if (data.num > 0) {

                        }
                        // Unchecking always ends at zero pieces, and the stepper is set to match
                        // before the total is worked out again.
                        data.num = 0
                        holder.itemView.findViewById<NewNumberAddSubView>(R.id.materialNumber).value = 0
                        updateTotal()
                    }
                }
            }
        }
    }

}
