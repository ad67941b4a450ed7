/*
 * Shows materials as rows with a checkbox, an add/sub counter, name, price, size and an icon
 * picked by material id, and keeps a running totalMoney as counts change. Checking a row sets its
 * count to 1, unchecking sets it to 0, and the add/sub buttons set it to the counter's value. Each
 * path writes materialNumber on the shared MaterialData and then calls totolMoneyChange with the
 * price difference. That call notifies the OnNumberChange listener, whose owner can then read
 * totalMoney, materialChoosedList and isChoosed.
 */
package com.velmebex.express.deliver.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import widget.addsub.NumberButtonListener
import com.velmebex.configuration.api.data.MaterialData
import com.velmebex.express.R
import com.velmebex.express.utils.formatAmount
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.velmebex.widget.addorsub.NumberAddSubView

class MaterialRecyclerAdapter(materials: ArrayList<MaterialData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A new list, but it holds the same MaterialData objects that were passed in, so count changes
     * made here show in the caller's items as well.
     */
    val materialsList = ArrayList<MaterialData>()

    /**
     * Moves only through totolMoneyChange and starts at 0; it is not computed from counts the
     * materials already had when passed in.
     */
    var totalMoney = 0

    private var numberChangeListener: OnNumberChange? = null

    init {
        materialsList.addAll(materials)
    }

    override fun getItemCount(): Int {
        return materialsList.size
    }

    /**
     * Builds a new list on each read with the items whose count is above 0, in list order; it is
     * empty when nothing is picked.
     */
    val materialChoosedList: ArrayList<MaterialData>
        get() {
            val result = ArrayList<MaterialData>()
            for (item in materialsList) {
                if (item.materialNumber > 0) {
                    result.add(item)
                }
            }
            return result
        }

    /**
     * True as soon as one item has a count above 0; false for an empty list.
     */
    val isChoosed: Boolean
        get() {
            for (item in materialsList) {
                if (item.materialNumber > 0) {
                    return true
                }
            }
            return false
        }

    /**
     * Holds no view references; onBindViewHolder looks each view up by id on every bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * 点击直接修改掉明细总数的回调
     */
    interface OnNumberChange {
        fun onTotalMoneyChange()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Tapping anywhere on the row flips the checkbox, which runs the checked listener below.
        holder.itemView.setOnClickListener {
            holder.itemView.findViewById<CheckBox>(R.id.materialCheck).isChecked = !holder.itemView.findViewById<CheckBox>(R.id.materialCheck).isChecked
        }
        // Attached before the checkbox state is set further down, so setting isChecked on a
        // recycled row can run it; the total does not move, since a checked row with a count above
        // 0 is left alone and unchecking a count of 0 changes it by 0.
        holder.itemView.findViewById<CheckBox>(R.id.materialCheck).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Only a count of 0 becomes 1, so checking a row that already has a count keeps it
                // and adds nothing.
                if (materialsList[position].materialNumber == 0) {
                    materialsList[position].materialNumber = 1
                    totolMoneyChange(materialsList[position].materialPrice)
                    holder.itemView.findViewById<NumberAddSubView>(R.id.materialNumber).value = 1
                }
            } else {
                // Read before the reset so the whole line amount comes off the total, e.g. count 3
                // at price 300 subtracts 900.
                val number = materialsList[position].materialNumber
                materialsList[position].materialNumber = 0
                holder.itemView.findViewById<NumberAddSubView>(R.id.materialNumber).value = 0
                totolMoneyChange(-number * materialsList[position].materialPrice)
            }
        }
        // An empty listener makes the counter clickable, so taps on it are handled there and do
        // not reach the row listener that toggles the checkbox.
        holder.itemView.findViewById<NumberAddSubView>(R.id.materialNumber).setOnClickListener {}

        holder.itemView.findViewById<TextView>(R.id.materialName).text = materialsList[position].materialText
        holder.itemView.findViewById<NumberAddSubView>(R.id.materialNumber).value = materialsList[position].materialNumber
        holder.itemView.findViewById<TextView>(R.id.materialPrice).text = formatAmount(materialsList[position].materialPrice)
        holder.itemView.findViewById<TextView>(R.id.materialSize).text = materialsList[position].materialSize
        holder.itemView.findViewById<CheckBox>(R.id.materialCheck).isChecked = materialsList[position].materialNumber > 0

        // Picks the row icon from materialId; ids with no case, such as 20 to 23, fall back to
        // icon_wh_4.
        when (materialsList[position].materialId) {
            0 -> {
                holder.itemView.findViewById<ImageView>(R.id.boxView).setImageResource(R.drawable.icon_wh_5)
            }
            1 -> {
                holder.itemView.findViewById<ImageView>(R.id.boxView).setImageResource(R.drawable.icon_wh_6)
            }
            2 -> {
                holder.itemView.findViewById<ImageView>(R.id.boxView).setImageResource(R.drawable.icon_wh_17)
            }
            3 -> {
                holder.itemView.findViewById<ImageView>(R.id.boxView).setImageResource(R.drawable.icon_wh_19)
            }
            4 -> {
                holder.itemView.findViewById<ImageView>(R.id.boxView).setImageResource(R.drawable.icon_wh_20)
            }
            5 -> {
                holder.itemView.findViewById<ImageView>(R.id.boxView).setImageResource(R.drawable.icon_wh_21)
            }
            6 -> {
                holder.itemView.findViewById<ImageView>(R.id.boxView).setImageResource(R.drawable.icon_wh_22)
            }
            7 -> {
                holder.itemView.findViewById<ImageView>(R.id.boxView).setImageResource(R.drawable.icon_wh_23)
            }
            8 -> {
                holder.itemView.findViewById<ImageView>(R.id.boxView).setImageResource(R.drawable.icon_wh_24)
            }
            9 -> {
                holder.itemView.findViewById<ImageView>(R.id.boxView).setImageResource(R.drawable.icon_wh_25)
            }
            10 -> {
                holder.itemView.findViewById<ImageView>(R.id.boxView).setImageResource(R.drawable.icon_wh_7)
            }
            11 -> {
                holder.itemView.findViewById<ImageView>(R.id.boxView).setImageResource(R.drawable.icon_wh_8)
            }
            12 -> {
                holder.itemView.findViewById<ImageView>(R.id.boxView).setImageResource(R.drawable.icon_wh_9)
            }
            13 -> {
                holder.itemView.findViewById<ImageView>(R.id.boxView).setImageResource(R.drawable.icon_wh_10)
            }
            14 -> {
                holder.itemView.findViewById<ImageView>(R.id.boxView).setImageResource(R.drawable.icon_wh_11)
            }
            15 -> {
                holder.itemView.findViewById<ImageView>(R.id.boxView).setImageResource(R.drawable.icon_wh_12)
            }
            16 -> {
                holder.itemView.findViewById<ImageView>(R.id.boxView).setImageResource(R.drawable.icon_wh_13)
            }
            17 -> {
                holder.itemView.findViewById<ImageView>(R.id.boxView).setImageResource(R.drawable.icon_wh_14)
            }
            18 -> {
                holder.itemView.findViewById<ImageView>(R.id.boxView).setImageResource(R.drawable.icon_wh_15)
            }
            19 -> {
                holder.itemView.findViewById<ImageView>(R.id.boxView).setImageResource(R.drawable.icon_wh_16)
            }
            24 -> {
                holder.itemView.findViewById<ImageView>(R.id.boxView).setImageResource(R.drawable.icon_wh_32)
            }
            25 -> {
                holder.itemView.findViewById<ImageView>(R.id.boxView).setImageResource(R.drawable.icon_wh_33)
            }
            else -> {
                holder.itemView.findViewById<ImageView>(R.id.boxView).setImageResource(R.drawable.icon_wh_4)
            }
        }
        // The counter passes its new value; the total moves by one unit price per tap, e.g. price
        // 300 going from count 2 to 3 adds 300.
        holder.itemView.findViewById<NumberAddSubView>(R.id.materialNumber).setOnButtonClickListener(object : NumberButtonListener {
            override fun onButtonAddClick(v: View, value: Int) {
                materialsList[position].materialNumber = value
                totolMoneyChange(materialsList[position].materialPrice)
                // Rebinding refreshes every row, including its checkbox, so a count brought down
                // to 0 shows as unchecked.
                notifyDataSetChanged()
            }

            override fun onButtonSubClick(v: View, value: Int) {
                materialsList[position].materialNumber = value
                totolMoneyChange(-materialsList[position].materialPrice)
                notifyDataSetChanged()
            }
        })
        // Like the counter, this area swallows taps so they do not toggle the row's checkbox.
        holder.itemView.findViewById<View>(R.id.item_material_num).setOnClickListener {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing parent gives the row its layout params; attachToRoot is false because
        // RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_material, parent, false)

        return ViewHolder(view)
    }

    /**
     * Keeps one listener; a later call replaces the earlier one.
     */
    fun setNumberChangeListener(changerListener: OnNumberChange) {
        this.numberChangeListener = changerListener
    }

    /**
     * Positive values add and negative ones subtract; the listener runs after the update so it
     * reads the new totalMoney.
     */
    fun totolMoneyChange(changeNumber: Int) {
        totalMoney += changeNumber
        numberChangeListener?.onTotalMoneyChange()
    }
}

// The views of R.layout.item_material, looked up by id
private val View.boxView: ImageView get() = findViewById(R.id.boxView)
private val View.item_material_num: View get() = findViewById(R.id.item_material_num)
private val View.materialCheck: CheckBox get() = findViewById(R.id.materialCheck)
private val View.materialName: TextView get() = findViewById(R.id.materialName)
private val View.materialNumber: NumberAddSubView get() = findViewById(R.id.materialNumber)
private val View.materialPrice: TextView get() = findViewById(R.id.materialPrice)
private val View.materialSize: TextView get() = findViewById(R.id.materialSize)
