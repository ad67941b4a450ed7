/*
 * Centered picker of settlement types. The constructor finds the entry of list that matches type
 * and stores it as selectedIndex and selectedType. It then hands itself to SettlementTypeAdapter2,
 * which reads typeLabels and the selection and writes a new selection back when a row's status
 * icon is tapped. Confirm passes selectedType on. Constructing the dialog shows it.
 */
package com.velmebex.express.operation

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.express.adapter.BaseAdapter
import com.velmebex.express.R
import com.velmebex.express.placeorder.SettlementType
import com.velmebex.utils.clickWithTrigger
import me.yokeyword.fragmentation.SupportActivity

/**
 * Settlement-type picker. cdcPrice (worded Confirm) passes selectedType to onPriceCallback, the payer;
 * bt_cdc (worded Check the price) calls onTypeCallback, which opens the price estimate.
 */
class NewCdcDialog(
    activity: SupportActivity?, list: List<SettlementType>, type: SettlementType?,
    private val onPriceCallback: Function1<SettlementType, Unit>,
    private val onTypeCallback: () -> Unit
) : Dialog(
    activity!!,
    R.style.bootom_dialog
) {
    /**
     * Row subtitles that the adapter reads by position, so list may hold at most two entries.
     */
    val typeLabels = ArrayList<String>()

    //当前的type 所在位置
    var selectedIndex = 0
    var selectedType: SettlementType? = null
    val recyclerView: RecyclerView?

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_cdc_layout, null)
        typeLabels.addAll(
            listOf(
                context.getString(R.string.cdc_type_one),
                context.getString(R.string.cdc_type_two)
            )
        )
        val cdcPriceView = view.findViewById<TextView>(R.id.cdcPrice)
        // The layout is CdcDialog's too, where bt_cdc confirms: here the words follow the callbacks.
        cdcPriceView?.setText(R.string.confirm)
        // With a single type there is no payer to pick, so Confirm is hidden.
        if (list.size == 1) {
            cdcPriceView?.visibility = View.GONE
        }

        recyclerView = view.findViewById(R.id.recycler_cdc)
        val comfirmView = view.findViewById<TextView>(R.id.bt_cdc)
        comfirmView?.setText(R.string.po_ui_check_price)
        comfirmView?.clickWithTrigger(600L) {
            onTypeCallback.invoke()
            dismiss()
        }
        cdcPriceView?.clickWithTrigger(600L) {
            // selectedIndex is reset to -1 before the callback. If selectedType is null, nothing
            // is sent, but the dialog still closes.
            selectedIndex = -1
            selectedType?.let {
                onPriceCallback.invoke(it)
            }
            dismiss()
        }
        // type is matched by settlementType, not by identity. A null type or no match gives 0, so
        // the first entry is selected. For example, with types 1 and 2 and a type of 2, index 1 is
        // chosen. An empty list throws at list[selectIndex].
        val selectIndex = type?.let {
            val cdcType = list.firstOrNull() { params ->
                params.settlementType == it.settlementType
            }
            val index = cdcType?.let {
                list.indexOf(it)
            } ?: 0
            index
        } ?: 0
        if (selectIndex != -1) {
            selectedIndex = selectIndex
            selectedType = list[selectIndex]
        }
        // The adapter is created after the selection is set, so the first binding already marks
        // the right row.
        var adapter: BaseAdapter<SettlementType> =
            SettlementTypeAdapter2(this)
        recyclerView?.adapter = adapter
        adapter.updateData(list)
        show()
        setContentView(view)
    }

    override fun show() {
        val attributes = window?.attributes
        attributes?.gravity = Gravity.CENTER
        attributes?.width = -1
        attributes?.height = -2
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setAttributes(attributes)
        super.show()
    }

}
