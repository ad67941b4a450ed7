/*
 * Lets the user choose material quantities with a check box and a number stepper on each row, and
 * keeps a running total. Quantities live in the MaterialData items themselves, so
 * MaterialCheckListener and the stepper both change them in place and then call updateTotal.
 * updateTotal adds up the chosen rows, writes the total and the confirm button state into the host
 * fragment, and schedules a redraw of the list.
 */
package com.velmebex.express.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velmebex.express.R
import com.velmebex.express.service.MaterialData
import com.velmebex.express.ui.MaterialListFragment
import com.velmebex.express.utils.formatAmountWithComma
import com.velmebex.widget.addorsub.NewNumberAddSubView
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * The constructor list is copied into items, so later changes to the caller's list are not seen
 * here.
 */
class MaterialSelectAdapter(list: ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<Any>()

    /**
     * When host is null, updateTotal still computes totalPrice but updates no views.
     */
    var host: MaterialListFragment? = null

    /**
     * Sum of num × price over the chosen rows; updateTotal sets it to zero and builds it again
     * each time.
     */
    var totalPrice = 0L

    init {
        items.addAll(list)
    }

    /**
     * Example: two chosen rows, 2 × 1500 and 1 × 700, give a totalPrice of 3700.
     */
    fun updateTotal() {
        totalPrice = 0
        val list = getMaterialChoosedList()
        for (i in list) {
            totalPrice += i.num * i.price
            Log.e("---------okhttp1", "${totalPrice}--${i.num}---${i.price}")
        }
        Log.e("---------okhttp", "${totalPrice}")
        // The total shown is read through host.mAdapter, and the confirm button is enabled only
        // when some item has num > 0; the list redraw is posted 50 ms later rather than run at
        // once.
        host?.let { callback ->
            with(callback) {
                (binding.totalMatrialMoney as TextView).text = formatAmountWithComma(mAdapter.totalPrice)
                (binding.confirmBtn as Button).isEnabled = mAdapter.items
                    .any { (it as MaterialData).num > 0 }

                (binding.confirmBtn as Button).postDelayed({
                    mAdapter.notifyDataSetChanged()
                }, 50L)

            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every item must be MaterialData, or the cast throws; the result keeps the items' order and
     * holds only rows with num > 0.
     */
    fun getMaterialChoosedList(): ArrayList<MaterialData> {
        val list = ArrayList<MaterialData>()
        items.forEach {
            it as MaterialData
            if (it.num > 0) {
                list.add(it)
            }
        }
        return list
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, p: Int) {
        with(holder as ExpressHeaderViewHolder) {

            if(!((items[p]) as MaterialData).urls.isNullOrEmpty()) {
                Glide.with(holder.itemView.context)
                    .load((items[p] as MaterialData).urls!![0])
                    .into(itemView.findViewById<ImageView>(R.id.boxView))
            }else {
                Glide.with(holder.itemView.context)
                    .load(R.mipmap.default_pic)
                    .into(itemView.findViewById<ImageView>(R.id.boxView))
            }

            val checkBox = itemView.findViewById<CheckBox>(R.id.materialCheck)
            // The listener is attached before isChecked is set below, so a change in check state
            // while binding also runs it.
            checkBox.setOnCheckedChangeListener(MaterialCheckListener(this@MaterialSelectAdapter, p,holder,0))
            itemView.findViewById<NewNumberAddSubView>(R.id.materialNumber).setOnClickListener {
            }
            itemView.findViewById<NewNumberAddSubView>(R.id.materialNumber).value =
                (items[p] as MaterialData).num

            // Price is divided by 100 and shown with two decimals; for example 1250 gives "12.50".
            // The division at scale 5 is exact, so the unnecessary-rounding mode is never hit.
            itemView.findViewById<TextView>(R.id.materialPrice).text =
                    (BigDecimal((((items[p]) as MaterialData).price)).setScale(
                        5
                    ).divide(
                        BigDecimal(100).setScale(5),
                        BigDecimal.ROUND_UNNECESSARY
                    )).let {

                        DecimalFormat("0.00").format(it)
                    }


            itemView.findViewById<TextView>(R.id.materialSize).text = (items[p] as MaterialData).specification

            // The box is checked exactly when the row has at least one piece.
            checkBox.isChecked = (items[p] as MaterialData).let {
                return@let it.num > 0
            }

            // A stepper press stores the new count in the item, works out the total again and
            // redraws every row.
            itemView.findViewById<NewNumberAddSubView>(R.id.materialNumber).setOnButtonClickListener {

                (items[p] as MaterialData).num = it
                updateTotal()
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_material_layout, parent, false)
        return ExpressHeaderViewHolder(view)
    }
}
