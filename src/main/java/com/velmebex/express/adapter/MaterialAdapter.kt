/*
 * Shows packing materials as checkable rows with a quantity stepper and keeps a running cost of
 * the selection. Rows edit num on the adapter's list entries, and each check, uncheck or stepper
 * click shifts totalMoney by the matching price amount through totolMoneyChange, which then calls
 * the registered OnNumberChange. Callers read the cost from totalMoney and the selection through
 * isChoosed and getMaterialChoosedList, which both test num > 0.
 */
package com.velmebex.express.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.velmebex.express.service.MaterialData
import com.velmebex.express.utils.getCodText
import com.velmebex.widget.addorsub.NumberAddSubView
import com.velmebex.express.R

class MaterialAdapter(materials: ArrayList<MaterialData>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnNumberChange {
        fun onTotalMoneyChange()
    }

    /**
     * A new list, but it holds the same MaterialData objects as the constructor argument, so num
     * writes reach the caller's items.
     */
    val materialsList = arrayListOf<MaterialData>()
    /**
     * Running total in price units; it starts at 0 and moves only by deltas through
     * totolMoneyChange, never recomputed from the list.
     */
    var totalMoney = 0
    private var numberChangeListener: OnNumberChange? = null

    init {
        materialsList.addAll(materials)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_material_layout, parent, false)
        val holder = ViewHolder(view)
        return holder
    }

    override fun getItemCount(): Int {
        return materialsList.size
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        // A null or empty URL list falls back to the default packing drawable; otherwise only the
        // first URL is loaded.
        if (materialsList[position].urls.isNullOrEmpty()) {
            Glide.with(holder.itemView.context).load(R.drawable.packing_default).into(holder.itemView.findViewById<ImageView>(R.id.boxView))
        } else {
            Glide.with(holder.itemView.context).load(materialsList[position].urls!![0]).into(holder.itemView.findViewById<ImageView>(R.id.boxView))
        }

        (holder.itemView.findViewById(R.id.materialCheck) as CheckBox).setOnCheckedChangeListener { _, boolean ->
            if (boolean) {
                // Checking a row with no quantity selects one unit: num 0 becomes 1 and the total
                // rises by one price, e.g. price 500 adds 500; a row already above 0 is left
                // unchanged.
                if (materialsList[position].num == 0) {
                    materialsList[position].num = 1
                    totolMoneyChange(materialsList[position].price)
                    (holder.itemView.findViewById(R.id.materialNumber) as NumberAddSubView).setValue(1)
                }
            } else {
                // Unchecking removes the whole row's cost: num 3 at price 500 lowers totalMoney by
                // 1500, then num and the stepper reset to 0.
                val number = materialsList[position].num
                materialsList[position].num = 0
                (holder.itemView.findViewById(R.id.materialNumber) as NumberAddSubView).setValue(0)
                totolMoneyChange(-number * materialsList[position].price)
            }
        }
        // empty listener so taps on the number view are consumed here
        (holder.itemView.findViewById(R.id.materialNumber) as NumberAddSubView).setOnClickListener { }
        (holder.itemView.findViewById(R.id.materialNumber) as NumberAddSubView).setValue(materialsList[position].num)
        (holder.itemView.findViewById(R.id.materialPrice) as TextView).text = materialsList[position].price.getCodText()
        (holder.itemView.findViewById(R.id.materialSize) as TextView).text  = materialsList[position].specification
        (holder.itemView.findViewById(R.id.materialCheck) as CheckBox).isChecked = materialsList[position].num > 0
        (holder.itemView.findViewById(R.id.materialNumber) as NumberAddSubView).setOnButtonClickListener(object: NumberAddSubView.OnButtonClickListener {
            // num takes the stepper's value while the total rises by exactly one price per click;
            // notifyDataSetChanged then rebinds rows so each checkbox follows its num.
            override fun onButtonAddClick(view: View, value: Int) {
                materialsList[position].num = value
                totolMoneyChange(materialsList[position].price)
                notifyDataSetChanged()
            }

            // Mirrors the add click; a row brought to 0 shows unchecked after the rebind, since
            // isChecked follows num > 0.
            override fun onButtonSubClick(view: View, value: Int) {
                materialsList[position].num = value
                totolMoneyChange(-materialsList[position].price)
                notifyDataSetChanged()
            }

        })
    }

    /**
     * Adds a signed delta, negative for removals, then calls the listener if one is set; with none
     * set only totalMoney changes.
     */
    fun totolMoneyChange(changeNumber: Int) {
        totalMoney += changeNumber
        numberChangeListener?.onTotalMoneyChange()
    }

    /**
     * True once any row has num > 0; false for an empty list.
     */
    fun isChoosed(): Boolean {
        var choosed = false
        materialsList.forEach {
            if (it.num > 0) {
                choosed = true
            }
        }
        return choosed
    }

    /**
     * New list of rows with num > 0 in adapter order, holding the same objects rather than copies.
     */
    fun getMaterialChoosedList(): ArrayList<MaterialData> {
        val choosedList = arrayListOf<MaterialData>()
        materialsList.forEach {
            if (it.num > 0) {
                choosedList.add(it)
            }
        }

        return choosedList
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    fun setNumberChangeListener(changerListener: OnNumberChange) {
        numberChangeListener = changerListener
    }
}
