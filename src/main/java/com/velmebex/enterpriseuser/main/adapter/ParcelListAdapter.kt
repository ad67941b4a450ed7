/*
 * Shows a list of PlaceOrder parcels in a RecyclerView: recipient, address, parcel type and
 * weight, COD amount, order total and a surcharge flag. updateData replaces the items wholesale.
 * Edit taps and confirmed deletions go out through OnItemActionListener. A deletion first removes
 * the row from items and refreshes, then calls onDelete. Each bind sets every field and installs
 * new click listeners that capture the bound position.
 */
package com.velmebex.enterpriseuser.main.adapter

import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import com.velmebex.express.placeorder.OrderAmount
import com.velmebex.express.placeorder.PlaceOrder
import org.jetbrains.anko.alert
import com.velmebex.enterpriseuser.utils.getMoneyText

class ParcelListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When this is null, edit and delete callbacks are skipped silently.
     */
    var itemActionListener: OnItemActionListener? = null
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Rows are recycled, so each view's text and visibility is set on every bind and no earlier
     * parcel's state can show through.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView: View = holder.itemView
        val item = items[position]

        // Captures position at bind time. After a deletion, notifyDataSetChanged rebinds the rows
        // so the captured positions match the list again.
        itemView.findViewById<View>(R.id.ivDelete)?.setOnClickListener {
            showDeleteDialog(holder, this, position, it)
        }
        itemView.findViewById<TextView>(R.id.tvNamePhone).text = "${item.name} ${item.phone}"
        val sender_addr = item.detail_address
        val address_item = item.mReceiverAddressTableItem
        val sender_region_name = address_item?.district_name
        val sender_city_name = address_item?.city_name
        val sender_province_name = address_item?.province_name
        val type = item.mTypeData
        // Three lines: the street address, then district, city and province, then the type text
        // and the weight with a KG suffix, for example "2.5KG".
        itemView.findViewById<TextView>(R.id.addressDetail).text =
                "$sender_addr\n$sender_region_name  $sender_city_name $sender_province_name\n" + "${type?.text} ${item.mWeightValue}KG"
        itemView.findViewById<View>(R.id.ivEdit)?.setOnClickListener {
            dispatchItemClick(this, item, itemView, position, it)
        }
        // The COD flag and the amount share one visibility, so they appear or disappear together.
        var visible = if (item.cod_enabled) View.VISIBLE else View.GONE
        itemView.findViewById<View>(R.id.flagCod)?.visibility = visible
        with(itemView.findViewById<TextView>(R.id.codNumber)) {
            visibility = visible
            text = getMoneyText(item.cod_amount)
        }
        val deliverFee = itemView.findViewById<TextView>(R.id.deliverFee)
        // Cleared first, so a recycled row without a total does not keep the previous parcel's
        // text.
        deliverFee.text = ""

        // The total is shown only when order_amounts holds an entry whose item is "TOTAL_AMOUNT".
        // It uses the first such entry.
        if (item.order_amounts?.any { it.item == "TOTAL_AMOUNT" } == true) {
            // The any() check above guarantees that allAmount is not empty, so index 0 is valid.
            val orderAmounts = item.order_amounts!!
            val allAmount: MutableList<OrderAmount> = mutableListOf()
            for (orderAmount in orderAmounts) {
                if (orderAmount.item == "TOTAL_AMOUNT") {
                    allAmount.add(orderAmount)
                }
            }
            val moneyText = getMoneyText(allAmount[0].amount)
            val totalCost = SpannableString(deliverFee.resources.getString(R.string.totalCost)+ " " + moneyText)
            // Colours only the money part. For "Total cost 12.00" (length 16) with money "12.00"
            // (length 5), the span covers 11 to 16.
            totalCost.setSpan(
                    ForegroundColorSpan(deliverFee.resources.getColor(R.color.color_fe00)),
                    totalCost.length-moneyText.length,
                totalCost.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            deliverFee.text = totalCost
        }

        // The surcharge flag is shown only when restrictedEnable is true and restrictedCode is 2.
        // In every other case, including a null restrictedEnable, it is hidden.
        if (item.restrictedEnable == true) {
            if (item.restrictedCode == 2) {
                itemView.findViewById<View>(R.id.freightIncreaseFifty).visibility = View.VISIBLE
            } else {
                itemView.findViewById<View>(R.id.freightIncreaseFifty).visibility = View.GONE
            }
        } else {
            itemView.findViewById<View>(R.id.freightIncreaseFifty).visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View =
                LayoutInflater.from(parent.context).inflate(R.layout.item_parcel, parent, false)
        return ParcelViewHolder(itemView)
    }

    /**
     * Taps on the row itself go to onItemViewClicked. Edits are reported through the ivEdit
     * listener set in onBindViewHolder.
     */
    inner class ParcelViewHolder constructor(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                onItemViewClicked(it)
            }
        }

        private fun onItemViewClicked(view: View?) {}
    }

    fun setOnItemClickListener(onItemClickListener: OnItemActionListener) {
        itemActionListener = onItemClickListener
    }

    /**
     * Copies the given references into the adapter's own list and redraws every row.
     */
    fun updateData(itemList: List<PlaceOrder>) {
        items.clear()
        items.addAll(itemList)
        notifyDataSetChanged()
    }

    /**
     * Public and mutable. showDeleteDialog removes entries from it directly.
     */
    var items = ArrayList<PlaceOrder>()

    /**
     * onDelete has no arguments, so a listener reads the adapter's items to see the list after a
     * removal.
     */
    interface OnItemActionListener {
        fun onItemClick(orderItem: PlaceOrder, itemView: View?, pos: Int)
        fun onDelete()
    }

    /**
     * Forwards an edit tap to the given adapter's listener, with the bound item, its row view and
     * its position.
     */
    private fun dispatchItemClick(
            adapter: ParcelListAdapter,
            placeOrder: PlaceOrder,
            itemview: View,
            position: Int,
            view: View?
    ) {
        adapter.itemActionListener?.onItemClick(placeOrder, itemview, position)
    }

    /**
     * dialog is assigned from the show() result. It is declared before the view is built so the
     * button lambdas can dismiss it later. The custom view is inflated from the application's top
     * activity, and its texts come from application resources.
     */
    private fun showDeleteDialog(
            holder: RecyclerView.ViewHolder,
            adapter: ParcelListAdapter,
            position: Int,
            view: View?
    ) {
        var dialog: DialogInterface? = null
        holder.itemView.context?.let {
            dialog = it.alert {

                customView = LayoutInflater.from(ExpressApplication.instance().mTopActivity).inflate(R.layout.hint_onebtn, null).apply {
                    findViewById<TextView>(R.id.tvHint).text = ExpressApplication.instance().getString(R.string.deleteConfirm)
                    findViewById<TextView>(R.id.tvCancel).text =  ExpressApplication.instance().getString(R.string.cancel)
                    findViewById<TextView>(R.id.tvConfirm).text = ExpressApplication.instance().getString(R.string.confirm)
                    findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                        dialog?.dismiss()
                    }
                    findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
                        dialog?.dismiss()
                        // The item is removed before onDelete runs, so the listener already sees
                        // the shortened list.
                        adapter.items.removeAt(position)
                        adapter.notifyDataSetChanged()
                        adapter.itemActionListener?.onDelete()
                    }
                }
            }.show()
        }
    }
}
