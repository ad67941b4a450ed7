/*
 * Binds order records to recycler rows and shows one placeholder row when loaded data is empty.
 * updateData fills items and sets updated, and getItemCount and getItemViewType read these to
 * choose between placeholder and normal rows. Binding writes the recipient, summary and price,
 * passes the row to the overridable updatePnoViews, then sets the parcel number. Taps go to the
 * single OnItemClickListener, if one is set.
 */
package com.velmebex.enterpriseuser.record.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.express.R
import com.velmebex.express.utils.getItemAtPosition
import com.velmebex.utils.setDefCopyAfter
import com.velmebex.widget.copytext.CopyTextView
import java.text.DecimalFormat

open class ParcelListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = arrayListOf<OrderListData>()
    /**
     * The row tap handler and subclasses read this flag; together with an item in state 1, it
     * turns a tap into onParcelAlter.
     */
    var misModify = false
    /**
     * The ordinals serve as the view type ints, NORMAL 0 and EMPTY 1, and every method compares
     * through ordinal.
     */
    enum class ItemViewType { VIEWTYPE_NORMAL, VIEWTYPE_EMPTY}

    var mOnItemClickListener: OnItemClickListener? = null
    override fun getItemCount(): Int {
        // Before the first updateData the list has no rows. After it, an empty list still reports
        // one row for the placeholder, so updateData(emptyList()) gives a count of 1.
        return if (updated && items.size <= 0) 1 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        val viewType = when{
            position == 0 && items.size == 0 -> ItemViewType.VIEWTYPE_EMPTY
            else -> ItemViewType.VIEWTYPE_NORMAL
        }
        return viewType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == ItemViewType.VIEWTYPE_NORMAL.ordinal){
            val data = items[position]
            val parcelHolder = holder as ParcelViewHolder
            parcelHolder.tvUserName?.text = data?.dst_name
            parcelHolder.tvUserPhone?.text = data?.dst_phone
            parcelHolder.tvUserDetail?.text = data.dst_detail_address
            val articleCategory = data.article_category_text ?: ""
            // The whole-number weight becomes kilograms: 1500 gives 1.5, formatted as "1.50", and
            // 1234567 gives 1234.567, formatted as "1,234.57". The divide keeps scale 5 with
            // rounding mode 7, ROUND_UNNECESSARY, which holds because a whole number over 1000
            // ends within three decimals.
            val weight = when(data.weight){
                0 -> "0"
                else -> java.math.BigDecimal(data.weight).setScale(5).divide(java.math.BigDecimal(1000).setScale(5), 7).let{
                    DecimalFormat("#,##0.00").format(it)
                }
            }
            val expressCategory = data.express_category_text ?: ""
            val settlementType = data.settlement_type_text ?: ""
            parcelHolder.tvSubscribe?.text ="${
                        articleCategory
                    } ${
                        weight
                    }KG  ${
                        expressCategory
                    } ${
                        settlementType}"
            if (data.estimate_total_amount > 0) {
                //show the estimated amount when there is one, else the store amount
                parcelHolder.tvPriceTap?.text = "฿"
                parcelHolder.tvPrice?.text ="${app.component.formatCentsLong(data.estimate_total_amount)}"
            } else {
                parcelHolder.tvPriceTap?.text = "฿"
                parcelHolder.tvPrice?.text = "${app.component.formatCentsLong(data.store_total_amount)}"
            }
            // This runs before the number block below. A subclass sets the delete control here,
            // but parcel number and line visibility end up decided by whether pno is empty.
            updatePnoViews(parcelHolder,data)
            if (!data.pno.isNullOrEmpty()){
                parcelHolder.parcelNoTx?.visibility = View.VISIBLE
                parcelHolder.lineVeiw?.visibility = View.VISIBLE
                parcelHolder.parcelNoTx?.setText("${holder.itemView.resources?.getString(R.string.parcelNo)} ${data.pno}")
                parcelHolder.parcelNoTx?.let {
                    // copy only the number, without the label prefix
                    val len = "${holder.itemView.resources?.getString(R.string.parcelNo)} ".length
                    val pno = parcelHolder.parcelNoTx?.getText()!!.substring(len)
                    it.setDefCopyAfter(pno)
                }
            }else{
                parcelHolder.parcelNoTx?.visibility = View.GONE
                parcelHolder.lineVeiw?.visibility = View.GONE
                // The text is cleared because holders are recycled, so an empty-pno row must not
                // keep an earlier row's number.
                parcelHolder.parcelNoTx?.setText("")
            }
        }

    }
    /**
     * Base rows never show the delete control; the listener is still attached so that overrides
     * only need to change visibility.
     */
    open fun updatePnoViews(holder: ParcelViewHolder,item: OrderListData){
        holder.deleteParcelView?.setOnClickListener {
            mOnItemClickListener?.onParcelCancel(item)
        }
        holder.deleteParcelView?.visibility = View.GONE
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemViewType.VIEWTYPE_NORMAL.ordinal){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_record_pracel,parent,false)
            ParcelViewHolder(view)
        }else{
            val view = LayoutInflater.from(parent.context).inflate(R.layout.empty_record_list_layout,parent,false)
            EmptyViewHolder(view)
        }
    }
    /**
     * Looks up its views once and attaches a tap listener. A view missing from the layout leaves
     * its field null, and the safe calls then skip it.
     */
    inner class ParcelViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var parcelNoTx : CopyTextView? = null
        var tvUserName : TextView? = null
        var tvUserPhone : TextView? = null
        var tvUserDetail : TextView? = null
        var tvSubscribe : TextView? = null
        var tvPrice : TextView? = null
        var tvPriceTap : TextView? = null
        var deleteParcelView : View? = null
        var lineVeiw: View? = null
        init {
            parcelNoTx = itemView.findViewById(R.id.parcelNo)
            tvUserName = itemView.findViewById(R.id.tv_user_name)
            tvUserPhone = itemView.findViewById(R.id.tv_user_phone)
            tvUserDetail = itemView.findViewById(R.id.tv_user_detail)
            tvSubscribe = itemView.findViewById(R.id.tv_subscribe)
            tvPrice = itemView.findViewById(R.id.tv_price)
            tvPriceTap = itemView.findViewById(R.id.tv_price_tap)
            deleteParcelView = itemView.findViewById(R.id.delelteParcel)
            lineVeiw = itemView.findViewById(R.id.line)
            // The tapped item is looked up in items at tap time; if that gives null, no callback
            // fires.
            itemView.setOnClickListener {
                (this@ParcelViewHolder.getItemAtPosition(items) as OrderListData?)?.let {adapterData ->
                    if (misModify && adapterData.state == 1) {
                        mOnItemClickListener?.onParcelAlter(adapterData)
                    } else {
                        mOnItemClickListener?.onItemClick(adapterData,itemView)
                    }
                }
            }
        }
    }
    interface OnItemClickListener {
        fun onItemClick(item: OrderListData,view: View?)
        fun onParcelCancel(item: OrderListData)
        fun onParcelAlter(item: OrderListData)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener){
        mOnItemClickListener = onItemClickListener
    }

    private var updated: Boolean = false
    /**
     * Without append the list is cleared first. Either way updated becomes true, so an empty
     * result shows the placeholder, and notifyDataSetChanged redraws every row.
     */
    fun updateData(datas: List<OrderListData>, append: Boolean = false){
        if (!append){
            items.clear()
        }
        updated = true
        items.addAll(datas)
        notifyDataSetChanged()
    }
    inner class EmptyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
}
