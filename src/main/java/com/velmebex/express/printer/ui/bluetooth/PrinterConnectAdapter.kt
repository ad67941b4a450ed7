/*
 * Backs two unrelated RecyclerView lists, and the constructor used chooses which one. Mode 0 lists
 * Bluetooth printers found by a scan; mode 1 shows customer order records. Every override branches
 * on mode, and mode 1 adds a placeholder row when the list is empty. items holds either
 * BluetoothPrinter or CustomerRecordData objects, and each branch casts to the type its mode
 * expects.
 */
package com.velmebex.express.printer.ui.bluetooth

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.component.formatDateTimeSeconds
import com.velmebex.common.adapter.AdapterClickListener
import com.velmebex.express.R
import com.velmebex.express.order.OrderViewHolder
import com.velmebex.express.printer.receiver.BluetoothPrinter
import com.velmebex.express.record.adapter.CRecordAdapter
import com.velmebex.express.record.data.CustomerRecordData

/*
* @Comments:打印机连接首页(蓝牙扫描结果列表) & 下单记录列表
* 蓝牙 : mode = 0
* 下单记录 : mode = 1
* */
class PrinterConnectAdapter private constructor(
    private val mode : Int,
    val listener: ((BluetoothPrinter) -> Unit)?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Leaves items null, so the caller must assign a list before the RecyclerView asks for a
     * count; the !! in getItemCount throws otherwise.
     */
    constructor():this(1,null)// 下单记录 : mode = 1
    /**
     * Only this mode creates the list itself, so addPrinter can be called right away.
     */
    constructor(listener:((BluetoothPrinter) -> Unit)):this(0,listener){// 蓝牙 : mode = 0
        items = ArrayList()
    }

    var items:ArrayList<Any?>? = null

    /**
     * Skips a printer whose name and address both match one already listed, so repeated scan hits
     * add one row. Every item is cast to BluetoothPrinter, so this holds only in mode 0.
     */
    fun addPrinter(printer: BluetoothPrinter) {
        if (items!!.any { (it as BluetoothPrinter).name == printer.name && it.address == printer.address }) {
            return
        }
        items!!.add(printer)
        // Redraws every row because a row was appended.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return when(mode){
            0->items!!.size// 查询蓝牙列表使用
            else->if (items!!.size > 0) items!!.size else 1//列表为空时多显示一行空view
       }
    }

    override fun getItemViewType(position: Int): Int {
        return when(mode){
            0->super.getItemViewType(position)
            else->{
                if (position==0 && items!!.size == 0) CRecordAdapter.ItemViewType.VIEWTYPE_EMPTY.ordinal else CRecordAdapter.ItemViewType.VIEWTYPE_NORMAL.ordinal
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(mode){
            0->{
                holder as BluetoothDeviceViewHolder
                holder.itemView.findViewById<TextView>(R.id.item_printer_connect_name).text = (items!![position] as BluetoothPrinter).name
                // Shows the last hex digits of the address: "AA:BB:CC:DD:EE:FF" loses its colons
                // to become "AABBCCDDEEFF", and substring(8) keeps " EEFF".
                holder.itemView.findViewById<TextView>(R.id.item_printer_connect_serial).text = " " + (items!![position] as BluetoothPrinter).address.replace(":", "").substring(8)
                // The click is rebuilt on every bind, so it always carries the position currently
                // shown.
                holder.itemView.setOnClickListener(AdapterClickListener(position,3,this))
            }
            else->{
                if (holder.itemViewType == CRecordAdapter.ItemViewType.VIEWTYPE_NORMAL.ordinal) {
                    holder.itemView.let { view ->
                        val recitem = items!![position] as CustomerRecordData

                        view.findViewById<TextView>(R.id.tvSubmitTime).text = recitem.created_at.formatDateTimeSeconds()
                        view.findViewById<TextView>(R.id.tvSrcCity).text = recitem.src_province_name
                        view.findViewById<TextView>(R.id.tvSrcName).text = recitem.src_name
                        view.findViewById<TextView>(R.id.tvStatus).text = recitem.state
                        view.findViewById<TextView>(R.id.tvDstCity).text = recitem.dst_province_name
                        view.findViewById<TextView>(R.id.tvDstName).text = recitem.dst_name
                        view.findViewById<TextView>(R.id.tvStatusTitle).text = recitem.state
                        // Both the operate area and its divider show only for user_order_state 0
                        // or 1. Setting visibility on every bind resets recycled holders that
                        // earlier showed another state.
                        view.findViewById<View>(R.id.llOperate).visibility =
                            if(recitem.user_order_state !in listOf(0,1)) View.GONE else View.VISIBLE
                        view.findViewById<View>(R.id.line).visibility =
                            if(recitem.user_order_state !in listOf(0,1)) View.GONE else View.VISIBLE
                        // Cancel and edit get no click here: their RecordItemClickListener casts
                        // listener to RecordCallback, and this mode's listener is always null.
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(mode){
            0-> BluetoothDeviceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.print_item_printer_connect, parent, false))
            else-> when (viewType == CRecordAdapter.ItemViewType.VIEWTYPE_NORMAL.ordinal) {
                // No row click (MultiClickListener kind 3): it casts listener, always null here, to RecordCallback.
                true -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_creord, parent, false)
                    // Normal record rows and the empty placeholder both use OrderViewHolder and
                    // differ only in the layout inflated.
                    val viewHolder = OrderViewHolder(view)
                    viewHolder
                }
                else->OrderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.empty_record_list_layout, parent, false))

            }
        }
    }
}
