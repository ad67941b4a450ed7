/*
 * Bottom-style dialog that lets the user pick one SettlementType from a list and passes the choice
 * to callback when the confirm button is tapped. SettlementTypeAdapter draws each row from list
 * and reads selectedIndex and cdcTypes back from this dialog, so those fields are state shared
 * between the two. The dialog shows itself while it is being constructed.
 */
package com.velmebex.express.operation

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.velmebex.express.R
import com.velmebex.express.databinding.DialogCdcLayoutBinding
import com.velmebex.express.deliver.SettlementType
import com.velmebex.utils.ViewClickUtils
import me.yokeyword.fragmentation.SupportActivity

class CdcDialog(
    context: SupportActivity?,
    list: List<SettlementType>,
    val callback: (SettlementType) -> Unit,
    type: SettlementType?
) : Dialog(
    context!!, R.style.bootom_dialog
) {

    /**
     * Two labels filled in init and read by row position in the adapter.
     */
    val cdcTypes = arrayListOf<String>()

    var selectedType: SettlementType? = null

    var selectedIndex: Int = 0

    init {
        val binding = DialogCdcLayoutBinding.inflate(layoutInflater)
        binding.btCdc.let {
            ViewClickUtils.setIntervalClickListener(it, 600L, object : ClickListener {
                override fun onClick(v: View?) {
                    // Without a selected type, the callback gets a placeholder SettlementType(0,
                    // "").
                    if (selectedType != null) {
                        callback.invoke(selectedType!!)
                    } else {
                        callback.invoke(SettlementType(0, ""))
                    }
                    dismiss()
                }
            })
        }
        cdcTypes.addAll(
            listOf(
                context!!.getString(R.string.cdc_type_one),
                context.getString(R.string.cdc_type_two)
            )
        )
        // selectedIndex stays 0 when type is null or absent from list, so row 0 is drawn as
        // selected while selectedType is still null.
        type?.let {
            val index = list.indexOf(it)
            if (index != -1) {
                selectedIndex = index
                selectedType = list[selectedIndex]
            }
        }
        val adapter = SettlementTypeAdapter(this)
        binding.recyclerCdc.adapter = adapter
        adapter.updateData(list)
        show()
        setContentView(binding.root)
    }

    override fun show() {
        val attributes = window?.attributes
        attributes?.run {
            gravity = Gravity.CENTER
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = attributes
        super.show()
    }
}
